/*
 * Fells connected logs when a server-side player breaks a log with this item, on top of the normal
 * single-block break. mineBlock filters for that case, then breakConnectedLogs searches
 * breadth-first, destroying each new log with drops and spending one durability per log. The
 * search stops when no positions are left, when 200 logs have been counted, or when the item
 * breaks.
 */
package net.talrabex.undergroundunlimited.item.custom;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class UpgradedChainSawItem extends Item {
    /**
     * This limit is checked only before each queued position is expanded.
     */
    private static final int MAX_BLOCKS_TO_BREAK = 200;

    public UpgradedChainSawItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean mineBlock(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        // Client-side calls, non-log blocks and non-player breakers all fall through to the
        // default handling.
        if (!pLevel.isClientSide && pState.is(BlockTags.LOGS) && pEntityLiving instanceof ServerPlayer player) {
            breakConnectedLogs(pLevel, pPos, player, pStack);
        }
        return super.mineBlock(pStack, pLevel, pState, pPos, pEntityLiving);
    }

    private void breakConnectedLogs(Level level, BlockPos startPos, ServerPlayer player, ItemStack heldItem) {
        Queue<BlockPos> blocksToProcess = new LinkedList<>();
        Set<BlockPos> visitedBlocks = new HashSet<>();
        blocksToProcess.add(startPos);
        // The start log is marked visited at once, so the search never destroys it; the normal
        // break removes it.
        visitedBlocks.add(startPos);
        int blocksBroken = 0;

        while (!blocksToProcess.isEmpty() && blocksBroken < MAX_BLOCKS_TO_BREAK) {
            BlockPos currentPos = blocksToProcess.poll();

            // Each position looks at its own 3x3 layer and the one above it. From (0,64,0) the
            // search covers y 64 and 65, so it never reaches logs lower than the log it started
            // from.
            for (BlockPos neighborPos : BlockPos.betweenClosed(currentPos.offset(-1, 0, -1), currentPos.offset(1, 1, 1))) {
                if (!visitedBlocks.contains(neighborPos)) {
                    BlockState neighborState = level.getBlockState(neighborPos);
                    if (neighborState.is(BlockTags.LOGS)) {
                        level.destroyBlock(neighborPos, true, player);
                        heldItem.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                        // betweenClosed reuses a single mutable position, so immutable copies are
                        // what get stored.
                        blocksToProcess.add(neighborPos.immutable());
                        visitedBlocks.add(neighborPos.immutable());
                        blocksBroken++;

                        // Once the saw breaks and its stack becomes empty, the search stops right
                        // away.
                        if (heldItem.isEmpty()) {
                            return;
                        }
                    }
                }
            }
        }
    }

}
