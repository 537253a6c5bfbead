/*
 * Drives the mod's blocks in a running GameHost world and checks the results. Decorative blocks
 * are placed, checked for block entity type and shape, broken through the player's game mode and
 * their drops counted. The treasure chest is opened, reloaded from saved data and broken, to show
 * it rolls loot only once and spills what is left. Ice spikes are hung, placed, left without
 * support and ticked, to show how columns form, fall or break and what a falling spike does to
 * what it hits. Each test places blocks at its own coordinates, and pickUp removes the item
 * entities it returns, so a later pickUp at one spot sees only new drops.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.custom.Pot;
import net.talrabex.undergroundunlimited.block.custom.Small_Stone;
import net.talrabex.undergroundunlimited.block.custom.StonePot;
import net.talrabex.undergroundunlimited.block.custom.TreasureChest;
import net.talrabex.undergroundunlimited.block.custom.Twigs;
import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.block.entity.custom.TreasureChestEntity;
import net.talrabex.undergroundunlimited.datagen.ModChestLootTableProvider;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.screen.custom.menu.TreasureChestMenu;
import net.talrabex.undergroundunlimited.screen.custom.screen.TreasureChestScreen;
import standin.GameHost;

class WorldTest {
    /**
     * JUnit's default per-method lifecycle makes a new instance, and so calls GameHost.start(),
     * for each test.
     */
    private final GameHost game = GameHost.start();

    /** Items lying at the position, gathered by item and summed, and taken out of the level. */
    private List<ItemStack> pickUp(BlockPos pos) {
        // Matches on the entity's block position, so items that landed in a neighbouring block are
        // not returned; each entity's stack is its own entry, with no merging by item.
        List<ItemEntity> entities = game.level.getEntitiesOfClass(ItemEntity.class).stream().filter(e -> e.blockPosition().equals(pos)).toList();
        // Removing them keeps these items out of any later pickUp at the same position.
        entities.forEach(game.level::removeEntity);
        return entities.stream().map(ItemEntity::getItem).toList();
    }

    /**
     * Total item count across the stacks, 0 for an empty list; stacks of 2 and 3 give 5.
     */
    private static int count(List<ItemStack> stacks) {
        return stacks.stream().mapToInt(ItemStack::getCount).sum();
    }

    /**
     * Acts as a click on the top face at the block's centre with an empty main hand; the result is
     * discarded, so callers check the effects instead.
     */
    private void rightClick(BlockPos pos) {
        game.level.getBlockState(pos).useItemOn(ItemStack.EMPTY, game.level, game.player, InteractionHand.MAIN_HAND,
                new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
    }

    @Test
    void decorativeBlocksHaveTheirEntitiesShapesAndDrops() {
        // min and max bound the total dropped count, both inclusive; only, when not null, is the
        // item every dropped stack must be.
        record Deco(Supplier<Block> block, Supplier<? extends BlockEntityType<?>> type, VoxelShape shape, int min, int max, Item only) {}
        // Pot must drop 2 to 5 items and Stone_Pot 4 to 7, while Small_Stone drops exactly one
        // Pebbles item and Twigs exactly one stick.
        List<Deco> decos = List.of(new Deco(ModBlocks.Pot, ModBlockEntities.Pot_be, Pot.Bounding_Box, 2, 5, null),
                new Deco(ModBlocks.Stone_Pot, ModBlockEntities.Stone_Pot_be, StonePot.Bounding_Box, 4, 7, null),
                new Deco(ModBlocks.Small_Stone, ModBlockEntities.Stone_Be, Small_Stone.Bounding_Box, 1, 1, ModItems.Pebbles.get()),
                new Deco(ModBlocks.Twigs, ModBlockEntities.Twigs_Be, Twigs.Bounding_Box, 1, 1, Items.STICK));
        for (int i = 0; i < decos.size(); i++) {
            Deco deco = decos.get(i);
            // x steps by 2 (100, 102, 104, 106), so each block has its own spot and pickUp sees
            // only its drops.
            BlockPos pos = new BlockPos(100 + 2 * i, 64, 100);
            // Flag 3 is the block-update flag (1) together with the send-to-clients flag (2).
            game.level.setBlock(pos, deco.block.get().defaultBlockState(), 3);
            assertSame(deco.type.get(), game.level.getBlockEntity(pos).getType());
            assertEquals(deco.shape, game.level.getBlockState(pos).getShape(game.level, pos));
            // Breaking through the player's game mode, not setBlock, is what makes the drops
            // counted below.
            game.player.gameMode.destroyBlock(pos);
            assertTrue(game.level.getBlockState(pos).isAir());
            // The block entity has to go with the block; one left behind would show up here.
            assertNull(game.level.getBlockEntity(pos));
            List<ItemStack> drops = pickUp(pos);
            // With Pot bounds 2 to 5, a total of 2 or 5 passes and 6 fails; the message names the
            // block and its drops.
            assertTrue(count(drops) >= deco.min && count(drops) <= deco.max, deco.block.get() + " dropped " + drops);
            if (deco.only != null) assertTrue(drops.stream().allMatch(s -> s.is(deco.only)), drops.toString());
        }
    }

    @Test
    void treasureChestRollsOnceOpensItsMenuAndSpillsWhenBroken() {
        BlockPos pos = new BlockPos(0, 64, 2);
        game.level.setBlock(pos, ModBlocks.Treasure_Chest.get().defaultBlockState(), 3);
        TreasureChestEntity chest = (TreasureChestEntity) game.level.getBlockEntity(pos);
        // The first click opens the menu, and the following checks expect the chest to have been
        // filled by then.
        rightClick(pos);
        TreasureChestMenu menu = assertInstanceOf(TreasureChestMenu.class, game.player.containerMenu);
        // 63 slots are the chest's 27 plus the player's 36 inventory slots.
        assertEquals(63, menu.slots.size());
        // The client side also gets the menu and shows TreasureChestScreen, so opening reaches
        // both sides.
        assertInstanceOf(TreasureChestScreen.class, game.client.screen);
        assertInstanceOf(TreasureChestMenu.class, game.client.player.containerMenu);
        // Copies keep this record of the roll unchanged when stacks later leave the chest.
        List<ItemStack> loot = IntStream.range(0, 27).mapToObj(chest::getItem).filter(s -> !s.isEmpty()).map(ItemStack::copy).toList();
        // At least one filled stack and at least three items in total.
        assertTrue(!loot.isEmpty() && count(loot) >= 3, loot.toString());

        // A second click must not roll again, so the stored total stays equal to the first roll's.
        rightClick(pos);
        assertEquals(count(loot), IntStream.range(0, 27).map(i -> chest.getItem(i).getCount()).sum());

        // The test relies on chest slots being menu slots 0 to 26, so this index also addresses
        // the menu slot moved below.
        int first = IntStream.range(0, 27).filter(i -> !chest.getItem(i).isEmpty()).findFirst().orElseThrow();
        ItemStack moved = chest.getItem(first).copy();
        game.player.containerMenu.quickMoveStack(game.player, first);
        assertTrue(chest.getItem(first).isEmpty());
        // At least the moved count is required, allowing for merging into a stack the player
        // already held.
        assertTrue(Arrays.stream(game.player.getInventory().items).anyMatch(s -> ItemStack.isSameItemSameComponents(s, moved) && s.getCount() >= moved.getCount()));
        // Empties the player's main inventory so the moved items do not carry into later steps.
        Arrays.fill(game.player.getInventory().items, ItemStack.EMPTY);

        game.player.gameMode.destroyBlock(pos);
        // Breaking spills what is left: a roll of 8 items with 2 moved out gives 6 picked up.
        assertEquals(count(loot) - moved.getCount(), count(pickUp(pos)));
    }

    /**
     * Sum of counts over the chest's 27 slots; empty slots add 0.
     */
    private static int stored(TreasureChestEntity chest) {
        return IntStream.range(0, 27).map(i -> chest.getItem(i).getCount()).sum();
    }

    @Test
    void aReloadedChestRollsNoMoreAndServesItsSlotsAsAContainer() {
        BlockPos pos = new BlockPos(0, 64, 6);
        game.level.setBlock(pos, ModBlocks.Treasure_Chest.get().defaultBlockState(), 3);
        // Drawn through a block entity renderer, not a baked block model.
        assertEquals(RenderShape.ENTITYBLOCK_ANIMATED, game.level.getBlockState(pos).getRenderShape());
        // Rolls the loot before saving, so the saved data holds items that were already rolled.
        rightClick(pos);
        TreasureChestEntity chest = (TreasureChestEntity) game.level.getBlockEntity(pos);
        // The copy is rebuilt from the saved data and put in place of the original, as a load from
        // disk would.
        TreasureChestEntity reloaded = new TreasureChestEntity(pos, chest.getBlockState());
        reloaded.loadWithComponents(chest.saveWithoutMetadata(game.level.registryAccess()), game.level.registryAccess());
        game.level.setBlockEntity(reloaded);
        rightClick(pos);
        // The click on the reloaded chest must not add a second roll on top of the loaded items.
        assertEquals(stored(chest), stored(reloaded));

        // From here on, plain container behaviour on emptied slots.
        reloaded.clearContent();
        assertTrue(reloaded.isEmpty());
        reloaded.setItem(0, new ItemStack(Items.STICK, 10));
        // removeItem splits the stack: 10 sticks with 3 taken leaves 7 in slot 0.
        ItemStack taken = reloaded.removeItem(0, 3);
        assertTrue(taken.is(Items.STICK));
        assertEquals(List.of(3, 7), List.of(taken.getCount(), reloaded.getItem(0).getCount()));
        // removeItemNoUpdate takes the whole remaining stack of 7, leaving the slot empty.
        assertEquals(7, reloaded.removeItemNoUpdate(0).getCount());
        assertTrue(reloaded.isEmpty());
        game.level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    @Test
    void aSavedChestStillRollsItsPendingTable() {
        BlockPos pos = new BlockPos(0, 64, 4);
        game.level.setBlock(pos, ModBlocks.Treasure_Chest.get().defaultBlockState(), 3);
        TreasureChestEntity chest = (TreasureChestEntity) game.level.getBlockEntity(pos);
        // Sets a pending table without rolling it, so the chest is still empty when saved.
        chest.setLootTable(ModChestLootTableProvider.TREASURE_CHEST_LOOT);
        CompoundTag saved = chest.saveWithoutMetadata(game.level.registryAccess());
        assertTrue(chest.isEmpty());

        // Replacing the block yields a fresh, empty chest entity to load the saved data into.
        game.level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        game.level.setBlock(pos, ModBlocks.Treasure_Chest.get().defaultBlockState(), 3);
        TreasureChestEntity loaded = (TreasureChestEntity) game.level.getBlockEntity(pos);
        loaded.loadWithComponents(saved, game.level.registryAccess());
        // Called with a null player, this rolls the pending table read from the saved data; the
        // chest must then hold items.
        loaded.unpackLootTable(null);
        assertTrue(!loaded.isEmpty());
        game.level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        // Removes any items left at the position after the block was cleared.
        pickUp(pos);
    }

    /**
     * An Ice_Spike with its tip pointing down, using the dripstone block's TIP_DIRECTION property.
     */
    private final BlockState hanging = ModBlocks.Ice_Spike.get().defaultBlockState().setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.DOWN);

    /**
     * Only falling blocks whose current block position is pos.
     */
    private List<FallingBlockEntity> fallen(BlockPos pos) {
        return game.level.getEntitiesOfClass(FallingBlockEntity.class).stream().filter(e -> e.blockPosition().equals(pos)).toList();
    }

    @Test
    void hangingIceSpikesFallInTurnWhenTheirSupportGoes() {
        BlockPos stone = new BlockPos(200, 80, 0);
        BlockPos upper = stone.below();
        BlockPos lower = upper.below();
        game.level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        game.level.setBlock(upper, hanging, 3);
        game.level.setBlock(lower, hanging, 3);
        // The upper spike is FRUSTUM, not TIP, because the spike below it is the tip.
        assertEquals(DripstoneThickness.FRUSTUM, game.level.getBlockState(upper).getValue(PointedDripstoneBlock.THICKNESS));
        // The lower spike can survive because it hangs from the spike above.
        assertTrue(game.level.getBlockState(lower).canSurvive(game.level, lower));
        // With the stone in place, a tick leaves the column standing.
        game.tick();
        assertSame(ModBlocks.Ice_Spike.get(), game.level.getBlockState(upper).getBlock());

        game.level.setBlock(stone, Blocks.AIR.defaultBlockState(), 3);
        // Falling is delayed: after one tick the upper spike is still a block, after the next it
        // has become a falling entity.
        game.tick();
        assertSame(ModBlocks.Ice_Spike.get(), game.level.getBlockState(upper).getBlock());
        game.tick();
        assertTrue(game.level.getBlockState(upper).isAir());
        // get(0) throws if no falling entity is found at upper.
        FallingBlockEntity falling = fallen(upper).get(0);
        // Falls of 1, 10 and 30 blocks give 2, 20 and 40 damage, fitting two per block capped at
        // 40.
        assertEquals(List.of(2f, 20f, 40f), List.of(falling.damageForFall(1), falling.damageForFall(10), falling.damageForFall(30)));
        // The lower spike is still in place when the upper one has fallen.
        assertSame(ModBlocks.Ice_Spike.get(), game.level.getBlockState(lower).getBlock());
        // Two more ticks let the lower spike fall in turn.
        game.tick();
        game.tick();
        assertTrue(game.level.getBlockState(lower).isAir());
        assertEquals(1, fallen(lower).size());
    }

    private DripstoneThickness thickness(BlockPos pos) {
        return game.level.getBlockState(pos).getValue(PointedDripstoneBlock.THICKNESS);
    }

    /**
     * The click hits the given face of against, so the new block goes next to it on that face:
     * against ceiling.below(2) with face DOWN places at ceiling.below(3); pitch -90 looks straight
     * up and 90 straight down.
     */
    private InteractionResult placeSpike(BlockPos against, Direction face, float pitch) {
        game.player.setXRot(pitch);
        ItemStack spike = new ItemStack(ModBlocks.Ice_Spike.get());
        return ((BlockItem) spike.getItem()).place(new BlockPlaceContext(game.player, InteractionHand.MAIN_HAND, spike, new BlockHitResult(against.getCenter(), face, against, false)));
    }

    @Test
    void placedSpikesJoinTheColumnTheyTouchAndOpposingTipsMerge() {
        BlockPos ceiling = new BlockPos(208, 80, 0);
        game.level.setBlock(ceiling, Blocks.STONE.defaultBlockState(), 3);
        game.level.setBlock(ceiling.below(), hanging, 3);
        game.level.setBlock(ceiling.below(2), hanging, 3);
        // Placed on the underside of the lowest hanging spike, the new spike also hangs with its
        // tip down.
        assertEquals(InteractionResult.SUCCESS, placeSpike(ceiling.below(2), Direction.DOWN, -90));
        assertEquals(Direction.DOWN, game.level.getBlockState(ceiling.below(3)).getValue(PointedDripstoneBlock.TIP_DIRECTION));
        // The column is re-evaluated: top BASE, middle FRUSTUM and the new spike TIP.
        assertEquals(List.of(DripstoneThickness.BASE, DripstoneThickness.FRUSTUM, DripstoneThickness.TIP),
                List.of(thickness(ceiling.below()), thickness(ceiling.below(2)), thickness(ceiling.below(3))));

        // Stone at below(5) leaves one air block, below(4), between the hanging tip at below(3)
        // and the floor.
        game.level.setBlock(ceiling.below(5), Blocks.STONE.defaultBlockState(), 3);
        // Placed on the stone's top while looking down, the spike stands with its tip up into the
        // gap.
        assertEquals(InteractionResult.SUCCESS, placeSpike(ceiling.below(5), Direction.UP, 90));
        assertEquals(Direction.UP, game.level.getBlockState(ceiling.below(4)).getValue(PointedDripstoneBlock.TIP_DIRECTION));
        // The two opposing tips both become TIP_MERGE, and the spike above the hanging one stays
        // FRUSTUM.
        assertEquals(List.of(DripstoneThickness.FRUSTUM, DripstoneThickness.TIP_MERGE, DripstoneThickness.TIP_MERGE),
                List.of(thickness(ceiling.below(2)), thickness(ceiling.below(3)), thickness(ceiling.below(4))));
        // Resets the pitch so later uses of the player don't inherit it.
        game.player.setXRot(0);
    }

    @Test
    void aStandingSpikeWithoutFloorBreaksWithoutFalling() {
        BlockPos floor = new BlockPos(204, 80, 0);
        BlockPos spike = floor.above();
        game.level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        game.level.setBlock(spike, ModBlocks.Ice_Spike.get().defaultBlockState(), 3);
        // The floor is removed right after the spike is placed on it.
        game.level.setBlock(floor, Blocks.AIR.defaultBlockState(), 3);
        // Two ticks, as the hanging column needed before its spike fell.
        game.tick();
        game.tick();
        assertTrue(game.level.getBlockState(spike).isAir());
        // The spike broke in place: no falling entity is at its position, and pickUp clears what
        // it dropped.
        assertEquals(List.of(), fallen(spike));
        pickUp(spike);
    }

    @Test
    void aFallingIceSpikeSlowsAndWeakensWhatItHits() {
        // A new player with no effects.
        ServerPlayer target = new ServerPlayer(game.server, game.level);
        // Damage whose source is a falling stone block must give neither effect.
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(target, new DamageSource(new FallingBlockEntity(game.level, 0, 0, 0, Blocks.STONE.defaultBlockState()), null)));
        assertTrue(!target.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) && !target.hasEffect(MobEffects.WEAKNESS));
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(target, new DamageSource(new FallingBlockEntity(game.level, 0, 0, 0, hanging), null)));
        // Each map pairs amplifier with duration: Slowness at amplifier 1 (level II) for 200
        // ticks, which is 10 seconds at 20 ticks per second.
        assertEquals(Map.of(1, 200), Map.of(target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier(), target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration()));
        // Weakness at amplifier 0 (level I), also for 200 ticks.
        assertEquals(Map.of(0, 200), Map.of(target.getEffect(MobEffects.WEAKNESS).getAmplifier(), target.getEffect(MobEffects.WEAKNESS).getDuration()));
    }
}
