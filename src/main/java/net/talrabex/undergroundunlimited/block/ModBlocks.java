/*
 * Declares the mod's blocks through a NeoForge deferred register and gives each one a block item
 * under the same id in ModItems.ITEMS. Every field is created during class initialisation by
 * registerBlock, which queues a block supplier and then an item supplier; nothing is built until
 * the registries fire. register must be called with the mod event bus so the queued blocks are
 * added, and ModItems.ITEMS needs the same for the items to exist. Stone and ore variants differ
 * only in hardness, while the custom blocks get their own classes and mostly skip occlusion.
 */
package net.talrabex.undergroundunlimited.block;

import java.util.function.Supplier;

import net.talrabex.undergroundunlimited.block.custom.DrillBlock;
import net.talrabex.undergroundunlimited.block.custom.IceSpike;
import net.talrabex.undergroundunlimited.block.custom.Pot;
import net.talrabex.undergroundunlimited.block.custom.Small_Stone;
import net.talrabex.undergroundunlimited.block.custom.StonePot;
import net.talrabex.undergroundunlimited.block.custom.TreasureChest;
import net.talrabex.undergroundunlimited.block.custom.Twigs;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Must stay above every field below: static fields initialise in source order, so
     * registerBlock would otherwise call register on a null BLOCKS and class loading would fail.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("undergroundunlimited");

    /**
     * Castorite and its six ore variants share hardness 13 and drop nothing unless mined with the
     * correct tool; which tool counts is decided outside this class.
     */
    public static final DeferredBlock<Block> Castorite = registerBlock("castorite",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Castorite_Redstone = registerBlock("castorite_redstone",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Castorite_Iron = registerBlock("castorite_iron",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Castorite_Gold = registerBlock("castorite_gold",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Castorite_Emerald = registerBlock("castorite_emerald",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Castorite_Lapis = registerBlock("castorite_lapis",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Castorite_Diamond = registerBlock("castorite_diamond",
            () -> new Block(BlockBehaviour.Properties.of().strength(13f).requiresCorrectToolForDrops()));

    /**
     * Hardness rises from castorite at 13 to shist at 14 and gneiss at 15, so these take longer to
     * mine with the same tool.
     */
    public static final DeferredBlock<Block> Shist = registerBlock("shist",
            () -> new Block(BlockBehaviour.Properties.of().strength(14f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Gneiss = registerBlock("gneiss",
            () -> new Block(BlockBehaviour.Properties.of().strength(15f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Gneiss_Iron = registerBlock("gneiss_iron",
            () -> new Block(BlockBehaviour.Properties.of().strength(15f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Gneiss_Gold = registerBlock("gneiss_gold",
            () -> new Block(BlockBehaviour.Properties.of().strength(15f).requiresCorrectToolForDrops()));

    /**
     * The registered id is geniss_lapis, as are geniss_redstone and geniss_diamond below; models,
     * loot tables and tags must use those ids, not the field names.
     */
    public static final DeferredBlock<Block> Gneiss_Lapis = registerBlock("geniss_lapis",
            () -> new Block(BlockBehaviour.Properties.of().strength(15f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Gneiss_Redstone = registerBlock("geniss_redstone",
            () -> new Block(BlockBehaviour.Properties.of().strength(15f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Gneiss_Diamond = registerBlock("geniss_diamond",
            () -> new Block(BlockBehaviour.Properties.of().strength(15f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> Block_Of_Osimum = registerBlock("block_of_osimum",
            () -> new Block(BlockBehaviour.Properties.of().strength(12f).requiresCorrectToolForDrops().sound(SoundType.AMETHYST)));

    public static final DeferredBlock<Block> Drill_Fixer_Block = registerBlock("drill_fixer_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(2f).requiresCorrectToolForDrops()));

    /**
     * With no requiresCorrectToolForDrops, the drill drops with any tool; noOcclusion stops it
     * from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<Block> Drill = registerBlock("drill",
            () -> new DrillBlock(BlockBehaviour.Properties.of().strength(16f).noOcclusion()));

    /**
     * Pot, Small_Stone, Twigs and Stone_Pot set no strength, so they keep the default hardness of
     * Properties.of().
     */
    public static final DeferredBlock<Block> Pot = registerBlock("pot",
            () -> new Pot(BlockBehaviour.Properties.of().noOcclusion().sound(SoundType.GLASS)));

    public static final DeferredBlock<Block> Small_Stone = registerBlock("small_stone",
            () -> new Small_Stone(BlockBehaviour.Properties.of().noOcclusion().sound(SoundType.STONE)));

    public static final DeferredBlock<Block> Twigs = registerBlock("twigs",
            () -> new Twigs(BlockBehaviour.Properties.of().noOcclusion().sound(SoundType.WOOD)));

    public static final DeferredBlock<Block> Treasure_Chest = registerBlock("treasure_chest",
            () -> new TreasureChest(BlockBehaviour.Properties.of().noOcclusion().strength(2f)));

    public static final DeferredBlock<Block> Stone_Pot = registerBlock("stone_pot",
            () -> new StonePot(BlockBehaviour.Properties.of().noOcclusion().sound(SoundType.GLASS)));

    /**
     * Copies packed ice's properties, then sets hardness 1.5 and blast resistance 3.0;
     * dynamicShape lets the shape vary with the thickness state and randomTicks enables random
     * ticks. IceSpike compares neighbours against this field to recognise other spikes.
     */
    public static final DeferredBlock<Block> Ice_Spike = registerBlock("ice_spike_tip",
            () -> new IceSpike(BlockBehaviour.Properties.ofFullCopy(Blocks.PACKED_ICE).noOcclusion().dynamicShape().randomTicks().strength(1.5f, 3.0f)));

    public static final DeferredBlock<Block> Ice_Dripstone = registerBlock("ice_dripstone",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.PACKED_ICE).strength(1.5f, 3.0f)));

    public static final DeferredBlock<Block> Heart_Iron_ore_block = registerBlock("heart_iron_ore_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(16f).requiresCorrectToolForDrops()));
    public static final DeferredBlock<Block> Osimum_ore_block = registerBlock("osimum_ore_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(16f).requiresCorrectToolForDrops()));


    /**
     * Registers the block first and then an item of the same name wrapping it; the returned holder
     * is what fields and other classes resolve with get().
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() runs only when the item supplier is invoked during item registration, by
        // which time the block registry has been filled; calling it earlier would fail.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Call from the mod constructor with the mod event bus; without it none of these blocks exist
     * at runtime.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
