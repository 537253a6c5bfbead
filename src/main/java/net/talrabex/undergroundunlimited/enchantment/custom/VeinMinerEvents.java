/*
 * When a server player who is not in creative breaks an ore with a Vein Miner tool, the normal
 * break is cancelled. The connected body of the same block is then broken in breadth-first order,
 * starting from that position. Each step rolls drops with the tool, removes the block, wears the
 * tool by one and queues touching blocks of the same type. The walk stops at a level-based limit,
 * when the queue empties, or when the tool breaks. A static flag keeps the handler from acting on
 * break events raised during its own breaking.
 */
package net.talrabex.undergroundunlimited.enchantment.custom;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.talrabex.undergroundunlimited.enchantment.ModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "undergroundunlimited")
public class VeinMinerEvents {
    private static final int MAX_BLOCKS_TO_BREAK = 200;
    private static boolean isVeinMining = false;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {

        handleVeinMiner(event);
    }

    private static void handleVeinMiner(BlockEvent.BreakEvent event) {

        if (isVeinMining) {
            return;
        }

        if (!(event.getPlayer() instanceof ServerPlayer player) || player.isCreative()) {
            return;
        }

        ItemStack heldItem = player.getMainHandItem();
        Level level = (Level) event.getLevel();
        BlockPos startPos = event.getPos();
        Block originalBlock = event.getState().getBlock();

        Registry<Enchantment> enchantmentRegistry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        enchantmentRegistry.getHolder(ModEnchantments.Vein_Miner).ifPresent(veinMinerHolder -> {

                    int enchantmentLevel = EnchantmentHelper.getItemEnchantmentLevel(veinMinerHolder, heldItem);
                    // Only the broken block's state must be in the common ores tag. The walk below
                    // then follows its Block type, whatever other blocks the tag holds.
                    if (enchantmentLevel > 0 && event.getState().is(Tags.Blocks.ORES)) {
                        isVeinMining = true;
                        // Cancelled so the start block is not broken twice; it is the first
                        // position taken from the queue.
                        event.setCanceled(true);

                        // Five blocks per level, counting the start block: level 1 gives 5, and
                        // level 10 gives 50.
                        int maxBlocks = enchantmentLevel * 5;
                        Queue<BlockPos> blocksToProcess = new LinkedList<>();
                        Set<BlockPos> visitedBlocks = new HashSet<>();

                        blocksToProcess.add(startPos);
                        // Positions are marked visited when they are queued, not when they are
                        // broken, so no position is queued twice.
                        visitedBlocks.add(startPos);

                        int blocksBroken = 0;

                        // Breadth-first walk over connected blocks of the same type, until the tool
                        // breaks
                        while (!blocksToProcess.isEmpty() && blocksBroken < maxBlocks && !heldItem.isEmpty()) {
                            BlockPos currentPos = blocksToProcess.poll();

                            // Drops are rolled with the held tool, so its fortune, silk touch and
                            // harvest tier apply as in a normal break.
                            BlockState currentState = level.getBlockState(currentPos);
                            if (player.hasCorrectToolForDrops(currentState)) {
                                Block.dropResources(currentState, level, currentPos, level.getBlockEntity(currentPos), player, heldItem);
                            }
                            // Drops were already produced above, so destroyBlock is told not to
                            // drop them again.
                            level.destroyBlock(currentPos, false, player);

                            // If this wear breaks the tool, the stack becomes empty, which ends
                            // the loop at its next check.
                            heldItem.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);

                            blocksBroken++;

                            // The 3×3×3 cube around the block covers all 26 neighbours, diagonals
                            // included, so ore touching only at an edge or corner still joins the
                            // vein.
                            for (BlockPos neighborPos : BlockPos.betweenClosed(currentPos.offset(-1, -1, -1), currentPos.offset(1, 1, 1))) {
                                if (!visitedBlocks.contains(neighborPos) && level.getBlockState(neighborPos).is(originalBlock)) {
                                    blocksToProcess.add(neighborPos.immutable());
                                    // betweenClosed hands out one reused mutable position, so
                                    // copies are stored in both the queue and the set.
                                    visitedBlocks.add(neighborPos.immutable());
                                }
                            }
                        }

                        isVeinMining = false;
                    }

        });

    }
}
