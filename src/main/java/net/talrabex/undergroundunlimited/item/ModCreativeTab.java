/*
 * Registers one creative-mode tab for the mod and fills it with the mod's blocks and items. The
 * whole tab is built inside a supplier given to a DeferredRegister, so nothing is constructed
 * until the registry is populated. Because of that, the icon and the item list can call get() on
 * ModBlocks and ModItems holders, which are bound by then. The register method must be given the
 * mod event bus, or the supplier never runs and the tab does not exist.
 */
package net.talrabex.undergroundunlimited.item;

import java.util.function.Supplier;

import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTab {
    /**
     * This register uses the same namespace string as the item register in ModItems, so the tab id
     * and the item ids share one namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "undergroundunlimited");

    /**
     * The id "castorite" gives the tab the id undergroundunlimited:castorite. The icon is its own
     * supplier, so its ItemStack is created only when the tab is drawn, after the block is
     * registered.
     */
    public static final Supplier<CreativeModeTab> UndergroundUnlimitedTab = CREATIVE_MODE_TAB.register("castorite",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.Castorite.get()))
                    .title(Component.translatable("creativetab.undergroundunlimited.castorite"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Entries show in the tab in exactly the order they are accepted: the
                        // stone and ore variants first, then the other blocks, then the items
                        // grouped by use. A block passed to accept is added through its block
                        // item. Each get() fails if the holder is still unbound, which is why
                        // these calls live inside this lambda and not at class load.
                        output.accept(ModBlocks.Castorite.get());
                        output.accept(ModBlocks.Castorite_Lapis.get());
                        output.accept(ModBlocks.Castorite_Redstone.get());
                        output.accept(ModBlocks.Castorite_Iron.get());
                        output.accept(ModBlocks.Castorite_Gold.get());
                        output.accept(ModBlocks.Castorite_Diamond.get());
                        output.accept(ModBlocks.Castorite_Emerald.get());
                        output.accept(ModBlocks.Gneiss.get());
                        output.accept(ModBlocks.Gneiss_Lapis.get());
                        output.accept(ModBlocks.Gneiss_Redstone.get());
                        output.accept(ModBlocks.Gneiss_Iron.get());
                        output.accept(ModBlocks.Gneiss_Gold.get());
                        output.accept(ModBlocks.Gneiss_Diamond.get());
                        output.accept(ModBlocks.Shist.get());
                        output.accept(ModBlocks.Osimum_ore_block.get());
                        output.accept(ModBlocks.Block_Of_Osimum.get());
                        output.accept(ModBlocks.Heart_Iron_ore_block.get());
                        output.accept(ModBlocks.Drill.get());
                        output.accept(ModBlocks.Drill_Fixer_Block.get());
                        output.accept(ModBlocks.Ice_Spike.get());
                        output.accept(ModBlocks.Ice_Dripstone.get());

                        // Items follow the blocks. A new item appears in the tab only if it is
                        // added to this list.
                        output.accept(ModItems.Heart_Iron_Ingot.get());
                        output.accept(ModItems.Raw_Heart_Iron.get());
                        output.accept(ModItems.Refined_Osimum.get());
                        output.accept(ModItems.Osimum_Pickaxe.get());

                        output.accept(ModItems.Crappy_Motor.get());
                        output.accept(ModItems.Plated_Motor.get());

                        output.accept(ModItems.Dragon_Scale.get());
                        output.accept(ModItems.Dragon_Flesh.get());
                        output.accept(ModItems.Flaming_Soul.get());

                        output.accept(ModItems.Rusty_Drill_Bit.get());
                        output.accept(ModItems.Gold_Plated_Drill_Bit.get());
                        output.accept(ModItems.Osimum_Drill_Bit.get());
                        output.accept(ModItems.Diamond_Plated_Drill_Bit.get());
                        output.accept(ModItems.Emerald_Plated_Drill_Bit.get());
                        output.accept(ModItems.Boar_Head_Drill_Bit.get());

                        output.accept(ModItems.Basic_Engine.get());
                        output.accept(ModItems.Lapis_Infused_Drill_Engine.get());
                        output.accept(ModItems.Gold_Infused_Drill_Engine.get());

                        output.accept(ModItems.ChainSaw.get());
                        output.accept(ModItems.UpgradedChainSaw.get());
                        output.accept(ModItems.Miners_Helmet.get());

                    }).build()
    );


    /**
     * Call this once with the mod event bus while the mod is being constructed.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }

}
