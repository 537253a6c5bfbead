/*
 * Tests the drill block end to end by placing a drill over stone in the shared game, loading its
 * fuel, bit and engine slots, and running server ticks. Mining progress is then checked in the
 * world blocks, the drill's inventory slots, the synced client menu, the rendered screen and the
 * saved tag. Each test builds its drill at its own x coordinate, so drills and stone from
 * different tests never overlap.
 */
package net.talrabex.undergroundunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.talrabex.undergroundunlimited.block.ModBlocks;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
import net.talrabex.undergroundunlimited.item.ModItems;
import net.talrabex.undergroundunlimited.screen.custom.menu.DrillMenu;
import net.talrabex.undergroundunlimited.screen.custom.screen.DrillScreen;
import standin.GameHost;

class DrillTest {
    /**
     * Assumed to be one game for the whole run, since the start test checks that repeated start
     * calls return the same host; world state therefore persists between tests.
     */
    private final GameHost game = GameHost.start();

    /** A drill at x, 100, 0 with stone filling the 3x3 of the given layers below it. */
    private DrillBlockEntity drill(int x, int... stoneLayers) {
        BlockPos pos = new BlockPos(x, 100, 0);
        for (int layer : stoneLayers) {
            // At layer 1 the corners run from (x-1, 99, -1) to (x+1, 99, 1), giving nine stone
            // blocks on one y level.
            for (BlockPos p : BlockPos.betweenClosed(pos.offset(-1, -layer, -1), pos.offset(1, -layer, 1))) game.level.setBlock(p, Blocks.STONE.defaultBlockState(), 3);
        }
        // The drill is placed after the stone so its block entity exists over finished ground; the
        // cast relies on the drill block creating a DrillBlockEntity at that position.
        game.level.setBlock(pos, ModBlocks.Drill.get().defaultBlockState(), 3);
        return (DrillBlockEntity) game.level.getBlockEntity(pos);
    }

    /**
     * Slot roles as the tests use them: 0 is fuel, 1 the bit, 8 the engine, and 2 to 7 take mined
     * output.
     */
    private void load(DrillBlockEntity drill, ItemStack fuel, ItemStack bit, ItemStack engine) {
        drill.inventory.setStackInSlot(0, fuel);
        drill.inventory.setStackInSlot(1, bit);
        drill.inventory.setStackInSlot(8, engine);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) game.tick();
    }

    private Block at(DrillBlockEntity drill, int dx, int dy, int dz) {
        return game.level.getBlockState(drill.getBlockPos().offset(dx, dy, dz)).getBlock();
    }

    @Test
    void aFuelledDrillMinesTheLayerBelowIntoItsOutput() {
        DrillBlockEntity drill = drill(300, 1);
        BlockPos pos = drill.getBlockPos();
        game.player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 2.5);
        // Using the block with an empty hand at its centre is what opens the drill menu for the
        // player.
        game.level.getBlockState(pos).useItemOn(ItemStack.EMPTY, game.level, game.player, InteractionHand.MAIN_HAND, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        DrillMenu menu = assertInstanceOf(DrillMenu.class, game.player.containerMenu);
        // 45 is the drill's nine slots (0 to 8) plus the player's 36 inventory slots.
        assertEquals(45, menu.slots.size());
        DrillScreen screen = assertInstanceOf(DrillScreen.class, game.client.screen);
        // The items go in through the menu slots, not the inventory handler, so slot writes
        // through the menu must reach the drill.
        menu.getSlot(0).set(new ItemStack(ModItems.Flaming_Soul.get(), 2));
        menu.getSlot(1).set(new ItemStack(ModItems.Diamond_Plated_Drill_Bit.get()));
        menu.getSlot(8).set(new ItemStack(ModItems.Basic_Engine.get()));

        // Diamond plated bit with the basic engine: 80 ticks a block, one soul (800) buys 3 blocks, each doubled.
        ticks(79);
        assertEquals(Blocks.STONE, at(drill, -1, -1, -1));
        DrillMenu clientMenu = (DrillMenu) game.client.player.containerMenu;
        // The client menu sees the synced progress; the arrow is 24 pixels wide, so after 79 of 80
        // ticks it is 79 * 24 / 80 = 23 in integer maths.
        assertTrue(clientMenu.isDrilling() && clientMenu.getScaledArrowProgress() == 79 * 24 / 80);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        // The second recorded blit is the progress arrow, and its width must match the menu's
        // scaled progress.
        assertEquals(79 * 24 / 80, graphics.blits.get(1).width());
        DrillBlockEntity clientDrill = (DrillBlockEntity) game.client.level.getBlockEntity(pos);
        // The client rotation turns five full circles per block: 79 * 4.5 * 5 = 1777.5, and 1777.5
        // % 360 = 337.5 degrees.
        assertEquals(79 * 360f / 80 * 5 % 360, clientDrill.animationRotation, 0.01f);

        ticks(1);
        // The block at tick 80 is the corner (-1, -1, -1), while its neighbour along z is still
        // stone, so mining moves along z first.
        assertEquals(Blocks.AIR, at(drill, -1, -1, -1));
        assertEquals(Blocks.STONE, at(drill, -1, -1, 0));
        // One stone block yields two because the diamond plated bit doubles the drop.
        assertTrue(drill.inventory.getStackInSlot(2).is(Blocks.STONE.asItem()) && drill.inventory.getStackInSlot(2).getCount() == 2);
        // One mined block wears both the bit and the engine by 3.
        assertEquals(3, drill.inventory.getStackInSlot(1).getDamageValue());
        assertEquals(3, drill.inventory.getStackInSlot(8).getDamageValue());
        // 160 ticks is two more 80-tick blocks, finishing the x = -1 row, so 3 blocks give 6
        // stone.
        ticks(160);
        assertEquals(Blocks.AIR, at(drill, -1, -1, 1));
        assertEquals(Blocks.STONE, at(drill, 0, -1, -1));
        assertEquals(6, drill.inventory.getStackInSlot(2).getCount());
        // Of the two souls, one was taken when mining began; the second stays in the slot until
        // the first's three-block budget runs out.
        assertEquals(1, drill.inventory.getStackInSlot(0).getCount());
        ticks(1);
        // On the very next tick the spent budget makes the drill burn the second soul.
        assertTrue(drill.inventory.getStackInSlot(0).isEmpty());
        // The open menu is dropped so it does not carry over to later tests on the shared player.
        game.player.containerMenu = null;
    }

    @Test
    void nothingIsMinedWithoutABitAnEngineOrABurningFuel() {
        DrillBlockEntity noBit = drill(310, 1);
        load(noBit, new ItemStack(ModItems.Flaming_Soul.get()), ItemStack.EMPTY, new ItemStack(ModItems.Basic_Engine.get()));
        DrillBlockEntity noEngine = drill(314, 1);
        load(noEngine, new ItemStack(ModItems.Flaming_Soul.get()), new ItemStack(ModItems.Boar_Head_Drill_Bit.get()), ItemStack.EMPTY);
        DrillBlockEntity noFuel = drill(318, 1);
        // A stick is not a fuel, so this drill has a bit and an engine but nothing to burn.
        load(noFuel, new ItemStack(Items.STICK), new ItemStack(ModItems.Boar_Head_Drill_Bit.get()), new ItemStack(ModItems.Basic_Engine.get()));
        ticks(100);
        for (DrillBlockEntity drill : new DrillBlockEntity[] { noBit, noEngine, noFuel }) {
            assertEquals(Blocks.STONE, at(drill, 0, -1, 0));
            // An unused soul also shows that a drill missing a bit or an engine does not burn its
            // fuel.
            assertEquals(1, drill.inventory.getStackInSlot(0).getCount());
        }
    }

    @Test
    void progressStopsWhenEveryOutputSlotIsTaken() {
        DrillBlockEntity drill = drill(322, 1);
        // Slots 2 to 7 are all filled with dirt, which does not stack with stone, so a mined block
        // has nowhere to go.
        for (int slot = 2; slot <= 7; slot++) drill.inventory.setStackInSlot(slot, new ItemStack(Blocks.DIRT));
        load(drill, new ItemStack(ModItems.Flaming_Soul.get()), new ItemStack(ModItems.Boar_Head_Drill_Bit.get()), new ItemStack(ModItems.Basic_Engine.get()));
        ticks(100);
        assertEquals(Blocks.STONE, at(drill, 0, -1, 0));
        // Freeing one output slot lets the drill go on; 35 ticks is one block with the boar head
        // bit.
        drill.inventory.setStackInSlot(7, ItemStack.EMPTY);
        ticks(35);
        assertEquals(Blocks.AIR, at(drill, 0, -1, 0));
    }

    @Test
    void aWornOutBitLeavesItsSlotEmpty() {
        DrillBlockEntity drill = drill(326, 1);
        ItemStack bit = new ItemStack(ModItems.Boar_Head_Drill_Bit.get());
        // One point below max damage, the next mined block breaks the bit.
        bit.setDamageValue(bit.getMaxDamage() - 1);
        load(drill, new ItemStack(ModItems.Flaming_Soul.get()), bit, new ItemStack(ModItems.Basic_Engine.get()));
        ticks(35);
        assertEquals(Blocks.AIR, at(drill, 0, -1, 0));
        assertTrue(drill.inventory.getStackInSlot(1).isEmpty());
        // The drill's own hasDrillBit flag must clear along with the slot.
        assertFalse(drill.hasDrillBit);
    }

    @Test
    void theBoreholeBitDigsStraightDownAndMovesALayerWhenItsBlockIsGone() {
        // Stone on layers 1 and 2 lets the test watch the drill move to the second layer.
        DrillBlockEntity drill = drill(330, 1, 2);
        load(drill, new ItemStack(ModItems.Flaming_Soul.get()), new ItemStack(ModItems.Boar_Head_Drill_Bit.get()), new ItemStack(ModItems.Basic_Engine.get()));
        ticks(35);
        assertEquals(Blocks.AIR, at(drill, 0, -1, 0));
        // The boar head bit mines only straight down, so the 3x3 corners are never touched.
        assertEquals(Blocks.STONE, at(drill, -1, -1, -1));
        // The next cycle finds nothing straight below on that layer and moves down; the one after mines it.
        ticks(35);
        assertEquals(Blocks.STONE, at(drill, 0, -2, 0));
        ticks(35);
        assertEquals(Blocks.AIR, at(drill, 0, -2, 0));
        assertEquals(Blocks.STONE, at(drill, -1, -1, -1));
    }

    @Test
    void aDoubledDropTopsUpAStackAndPutsTheRestInTheNextSlot() {
        DrillBlockEntity drill = drill(338, 1);
        // 63 stone leaves room for just one more in slot 2.
        drill.inventory.setStackInSlot(2, new ItemStack(Blocks.STONE, 63));
        load(drill, new ItemStack(ModItems.Flaming_Soul.get()), new ItemStack(ModItems.Diamond_Plated_Drill_Bit.get()), new ItemStack(ModItems.Basic_Engine.get()));
        ticks(80);
        // The doubled drop of two stone splits: one fills slot 2 to 64, the other starts slot 3.
        assertEquals(List.of(64, 1), List.of(drill.inventory.getStackInSlot(2).getCount(), drill.inventory.getStackInSlot(3).getCount()));
    }

    /** A drill at x, y, 0 with stone straight below it from y - 1 down to the given height. */
    private DrillBlockEntity boreholeDrill(int x, int y, int stoneDownTo) {
        // Stone goes in a single column from y - 1 down to stoneDownTo inclusive; if stoneDownTo
        // is above y - 1, no stone is placed.
        for (int stone = y - 1; stone >= stoneDownTo; stone--) game.level.setBlock(new BlockPos(x, stone, 0), Blocks.STONE.defaultBlockState(), 3);
        game.level.setBlock(new BlockPos(x, y, 0), ModBlocks.Drill.get().defaultBlockState(), 3);
        DrillBlockEntity drill = (DrillBlockEntity) game.level.getBlockEntity(new BlockPos(x, y, 0));
        // Two souls are loaded so the second fuel's carry-over can be observed.
        load(drill, new ItemStack(ModItems.Flaming_Soul.get(), 2), new ItemStack(ModItems.Boar_Head_Drill_Bit.get()), new ItemStack(ModItems.Basic_Engine.get()));
        return drill;
    }

    @Test
    void theNextFuelCarriesOnBelowLayerZeroAndTheDrillStopsAtTheWorldsFloor() {
        // One soul mines y 1 and y 0; the next goes on from layer 0 rather than from the top.
        DrillBlockEntity drill = boreholeDrill(342, 2, -1);
        // 175 ticks is five 35-tick cycles; the assertion checks that the block three below the
        // drill, at y -1, is gone.
        ticks(175);
        assertEquals(Blocks.AIR, at(drill, 0, -3, 0));

        // Here y - 1 is -64, below stoneDownTo -63, so no stone is placed; after four cycles the
        // saved layer must still read -64.
        DrillBlockEntity deep = boreholeDrill(346, -63, -63);
        ticks(140);
        assertEquals(-64, deep.saveWithoutMetadata(game.level.registryAccess()).getInt("drill.mining_y"));
    }

    @Test
    void aSavedDrillLoadsWithItsInventoryProgressBudgetAndLayer() {
        DrillBlockEntity drill = drill(334, 1);
        load(drill, new ItemStack(ModItems.Flaming_Soul.get(), 3), new ItemStack(ModItems.Boar_Head_Drill_Bit.get()), new ItemStack(ModItems.Basic_Engine.get()));
        // 50 ticks with the boar head bit is one 35-tick block plus 15 ticks into the next, so
        // progress and budget are both non-zero.
        ticks(50);
        var saved = drill.saveWithoutMetadata(game.level.registryAccess());
        DrillBlockEntity loaded = new DrillBlockEntity(drill.getBlockPos(), drill.getBlockState());
        // A new entity loaded from the saved tag must save to the same text, so every field shown
        // survives a round trip.
        loaded.loadWithComponents(saved, game.level.registryAccess());
        assertEquals(saved.toString(), loaded.saveWithoutMetadata(game.level.registryAccess()).toString());
        // mining_y 99 is the layer just below the drill at y 100.
        assertTrue(saved.getInt("drill.progress") > 0 && saved.getInt("drill.blocks_to_mine") > 0 && saved.getInt("drill.mining_y") == 99);
    }
}
