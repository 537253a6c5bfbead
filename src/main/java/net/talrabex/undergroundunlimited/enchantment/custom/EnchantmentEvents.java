/*
 * Game event handlers that carry out several of the custom enchantments. Each one acts only for
 * server players and reads the enchantment level from the player's main-hand item through the live
 * enchantment registry. One block-break subscriber runs three handlers in a fixed order: extra
 * breaks around the target, then crop replanting, then routing drops into the inventory, and the
 * last one skips any break an earlier one cancelled. Other subscribers stop farmland trampling,
 * pull mob drops into the inventory and turn a kill's experience drop into experience granted
 * directly. Three static flags mark when a handler is doing its own breaking, so that break events
 * raised meanwhile are ignored by that handler.
 */
package net.talrabex.undergroundunlimited.enchantment.custom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.talrabex.undergroundunlimited.enchantment.ModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "undergroundunlimited")
public class EnchantmentEvents {
    /**
     * Each flag is set just before a handler starts its own breaking and is cleared when it
     * finishes. While a flag is set, its handler returns at once for any break event.
     */
    private static boolean isCollecting = false;
    private static boolean isMultiBlockBreaking = false; // Guard for multi block
    private static boolean isReplenishing = false;


    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {

        // Order matters here. handleCollection checks event.isCanceled(), so a break that
        // handleReplenish cancels never reaches the telekinesis logic. handleMultiBlock cancels
        // nothing, so the target block still breaks normally after its neighbours.
        handleMultiBlock(event);
        handleReplenish(event);
        handleCollection(event);
    }

    /**
     * Breaks extra blocks in the 3×3 plane around the target, oriented by the player's look
     * direction. Creative players and non-server players are ignored.
     */
    private static void handleMultiBlock(BlockEvent.BreakEvent event) {
        if (isMultiBlockBreaking) {
            return;
        }

        if (!(event.getPlayer() instanceof ServerPlayer player) || player.isCreative()) {
            return;
        }
        Level level = (Level) event.getLevel();
        ItemStack heldItem = player.getMainHandItem();

        Registry<Enchantment> enchantmentRegistry = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

        // getHolder is empty if the enchantment is missing from the registry, and in that case
        // nothing happens.
        enchantmentRegistry.getHolder(ModEnchantments.Multi_Block).ifPresent(multiBlockHolder -> {
            int enchantmentLevel = EnchantmentHelper.getItemEnchantmentLevel(multiBlockHolder, heldItem);
            if (enchantmentLevel > 0) {
                isMultiBlockBreaking = true;
                BlockPos originalPos = event.getPos();
                int blocksToBreak = 0;
                // Maps the enchantment level to a count of extra blocks: 1→1, 2→2, 3→4, 4→6, 5→8.
                // Any other level keeps 0, so the loop below breaks nothing. Eight is also the
                // most the plane can offer, since it has nine cells minus the centre.
                switch (enchantmentLevel) {
                    case 1:
                        blocksToBreak = 1;
                        break;
                    case 2:
                        blocksToBreak = 2;
                        break;
                    case 3:
                        blocksToBreak = 4;
                        break;
                    case 4:
                        blocksToBreak = 6;
                        break;
                    case 5:
                        blocksToBreak = 8;
                        break;
                }

                // The look vector is snapped to the nearest axis direction. For example, looking
                // mostly downward at the floor gives DOWN.
                Direction facing = Direction.getNearest(
                        player.getLookAngle().x,
                        player.getLookAngle().y,
                        player.getLookAngle().z
                );

                BlockPos startOffset;
                BlockPos endOffset;

                // The plane is the 3×3 slice perpendicular to that axis. Looking up or down spans
                // X and Z, north or south spans X and Y, and east or west (the default branch)
                // spans Y and Z.
                switch (facing) {
                    case UP, DOWN -> {
                        startOffset = new BlockPos(-1, 0, -1);
                        endOffset = new BlockPos(1, 0, 1);
                    }
                    case NORTH, SOUTH -> {
                        startOffset = new BlockPos(-1, -1, 0);
                        endOffset = new BlockPos(1, 1, 0);
                    }
                    default -> {
                        startOffset = new BlockPos(0, -1, -1);
                        endOffset = new BlockPos(0, 1, 1);
                    }
                }

                // Candidates are collected before any breaking, so the breaks below cannot change
                // which positions are considered.
                List<BlockPos> potentialBlocks = new ArrayList<>();

                for (BlockPos adjacentPos : BlockPos.betweenClosed(originalPos.offset(startOffset), originalPos.offset(endOffset))) {
                    // Skip the center/original block - it is broken by the event itself
                    if (adjacentPos.equals(originalPos)) {
                        continue;
                    }

                    BlockState adjacentState = level.getBlockState(adjacentPos);

                    // Skip air blocks and unbreakable blocks
                    if (adjacentState.isAir() || adjacentState.getDestroySpeed(level, adjacentPos) == -1) {
                        continue;
                    }

                    // betweenClosed reuses one mutable position across iterations, so a copy is
                    // stored. Without the copy, every entry in the list would end up as the last
                    // cell visited.
                    potentialBlocks.add(adjacentPos.immutable());
                }

                // Shuffle the blocks so the pattern isn't predictable
                Collections.shuffle(potentialBlocks);

                int blocksBroken = 0;
                // Example: at level 3, looking north, with two of the eight neighbours being air,
                // six candidates remain. After shuffling, the first four are destroyed with drops,
                // credited to the player.
                for (BlockPos posToBreak : potentialBlocks) {
                    // Stop breaking if we've broken enough blocks based on the enchantment level
                    if (blocksBroken >= blocksToBreak) {
                        break;
                    }

                    // Destroy the block, allowing drops to occur
                    level.destroyBlock(posToBreak, true, player);

                    blocksBroken++;
                }

                // Cleared inside the lambda, so the flag only changes for a tool that actually
                // carries the enchantment.
                isMultiBlockBreaking = false;
            }
        });
    }


    /**
     * Cancelling the trample event keeps the farmland intact when a server player wearing boots
     * with Tippie Toes lands on it.
     */
    @SubscribeEvent
    public static void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        if(event.getEntity() instanceof ServerPlayer player){
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
            if (!boots.isEmpty()) {
                // Boots with Tippie Toes prevent trampling
                player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                        .getHolder(ModEnchantments.Tippie_Toes).ifPresent(tippyToesHolder -> {
                    int enchantLevel = EnchantmentHelper.getItemEnchantmentLevel(tippyToesHolder, boots);

                    if(enchantLevel > 0){
                        event.setCanceled(true);
                    }
                });
            }
        }
    }

    /**
     * Has a chance to replant a fully grown crop that is broken with a Replenish tool.
     */
    private static void handleReplenish(BlockEvent.BreakEvent event) {

        if (isReplenishing) {
            return;
        }

        if (!(event.getPlayer() instanceof ServerPlayer player) || player.isCreative()) {
            return;
        }

        ItemStack heldItem = player.getMainHandItem();

        player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ModEnchantments.Replenish).ifPresent(replenishHolder -> {

                    int replenishLevel = EnchantmentHelper.getItemEnchantmentLevel(replenishHolder, heldItem);
                    if (replenishLevel <= 0) return;

                    BlockState originalState = event.getState();
                    Block block = originalState.getBlock();

                    // Only CropBlocks with the 0–7 age property count, and only when fully grown.
                    // A crop at age 5 of 7, for example, falls through to a normal break.
                    if (!(block instanceof CropBlock cropBlock) || !originalState.hasProperty(BlockStateProperties.AGE_7) ||
                            originalState.getValue(
                                    BlockStateProperties.AGE_7) != cropBlock.getMaxAge()) return;

                    // The chance grows by 0.20 per level: level 1 gives 0.20, level 3 gives 0.60,
                    // and level 5 gives 1.0. Since nextFloat is always below 1, the replant at
                    // level 5 is certain.
                    float chance = replenishLevel * 0.20f;

                    if(player.getRandom().nextFloat() < chance){
                        isReplenishing = true;
                        // Cancelling stops the normal break, so from here on this handler must
                        // produce the drops and set the block itself.
                        event.setCanceled(true);
                        BlockPos pos = event.getPos();
                        ServerLevel level = (ServerLevel) event.getPlayer().level();

                        // Drops are rolled with the held tool and with no block entity.
                        List<ItemStack> drops = Block.getDrops(originalState, level, pos, null, player, heldItem);

                        // The seed is taken to be the first drop whose item matches the crop's
                        // pick-block item. One of it is spent on replanting.
                        ItemStack seedStack = drops.stream()
                                .filter(stack -> stack.getItem() == cropBlock.getCloneItemStack(level, pos, originalState).getItem())
                                .findFirst()
                                .orElse(null);

                        boolean hasReplanted = false;

                        if (seedStack != null && !seedStack.isEmpty()) {
                            seedStack.shrink(1);

                            // The default state is the crop at age 0, so the plant restarts from
                            // its first stage in the same place.
                            level.setBlock(pos, cropBlock.defaultBlockState(), Block.UPDATE_ALL); // Set back to crop
                            hasReplanted = true;
                        }

                        // The shrunk seed stack is still part of drops. If it held a single item,
                        // it is now empty and is skipped here.
                        for (ItemStack drop : drops) {
                            if (!drop.isEmpty()) {
                                Block.popResource(level, pos, drop);
                            }
                        }

                        // With no seed to spend, the block must be cleared here, because the
                        // cancelled event no longer removes it.
                        if (!hasReplanted) {
                            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                        }

                        isReplenishing = false;
                    }
        });
    }

    /**
     * Telekinesis for blocks: replaces the normal break with one that sends the drops to the
     * player's inventory.
     */
    private static void handleCollection(BlockEvent.BreakEvent event){
        // A break already cancelled by another handler, such as Replenish replanting the crop,
        // has had its drops handled there.
        if (isCollecting || event.isCanceled()) {
            return;
        }

        if (!(event.getPlayer() instanceof ServerPlayer player) || player.isCreative()) {
            return;
        }

        ItemStack heldItem = player.getMainHandItem();

        player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ModEnchantments.Telekinesis).ifPresent(telekinesisHolder -> {

                    int enchantLevel = EnchantmentHelper.getItemEnchantmentLevel(telekinesisHolder, heldItem);
                    if (enchantLevel > 0){
                        isCollecting = true;
                        // The break is cancelled and redone here, so the drops never spawn in the
                        // world first.
                        event.setCanceled(true);

                        Level level = (Level) event.getLevel();
                        BlockPos pos = event.getPos();
                        BlockState state = event.getState();
                        BlockEntity blockEntity = level.getBlockEntity(pos);
                        boolean canHarvest = player.hasCorrectToolForDrops(state);

                        // Drops are computed with the held tool and the block entity, so its
                        // enchantments and the block's contents apply. As in a normal break, a
                        // tool that cannot harvest the block gets nothing.
                        List<ItemStack> drops = canHarvest ? Block.getDrops(state, (ServerLevel) level, pos, blockEntity, player, heldItem) : List.of();
                        List<ItemStack> remainingDrops = new ArrayList<>();

                        for (ItemStack drop : drops) {
                            // Each stack the inventory does not fully accept is kept, to be
                            // dropped at the block instead.
                            if (!player.getInventory().add(drop)) {
                                remainingDrops.add(drop);
                            }
                        }

                        // The cancelled event no longer removes the block, so it is cleared here.
                        // Any leftovers then pop into the emptied space.
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

                        for (ItemStack drop : remainingDrops) {
                            Block.popResource(level, pos, drop);
                        }

                        // The cancelled break would also skip the block's experience and the
                        // tool's wear, so both happen here.
                        if (canHarvest) {
                            state.getBlock().popExperience((ServerLevel) level, pos, EnchantmentHelper.processBlockExperience((ServerLevel) level, heldItem, state.getExpDrop(level, pos, blockEntity, player, heldItem)));
                        }
                        heldItem.mineBlock(level, state, pos, player);
                    }
                    // Reset on every path that reaches the lambda, whether or not the enchantment
                    // was present.
                    isCollecting = false;
        });
    }

    /**
     * Telekinesis for kills: the killer must be a server player, and the enchantment is read from
     * their main-hand item when the drops are handled.
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!(event.getSource().getEntity() instanceof ServerPlayer player)) {
            return;
        }

        ItemStack heldItem = player.getMainHandItem();

        player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ModEnchantments.Telekinesis).ifPresent(telekinesisHolder -> {

                    int enchantLevel = EnchantmentHelper.getItemEnchantmentLevel(telekinesisHolder, heldItem);
                    if (enchantLevel <= 0) return;

                    // If the player has the enchantment, attempt to place the mob drops directly into their inventory.
                    Collection<ItemEntity> drops = event.getDrops();
                    Iterator<ItemEntity> iterator = drops.iterator();

                    while (iterator.hasNext()) {

                            ItemEntity itemEntity = iterator.next();
                            ItemStack dropStack = itemEntity.getItem();

                            // Try to add the item to the player's inventory. If successful, remove the item
                            // entity from the world drops.
                            if (player.getInventory().add(dropStack)) {
                                iterator.remove();
                            }
                            // If the inventory is full, the item is left on the ground as a drop.
                        }
                });
    }

    /**
     * Knowledge Thirst: takes a kill's experience out of the orb drop and grants it straight to
     * the killing player, sometimes doubled.
     */
    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event){
        ServerPlayer player = (ServerPlayer) event.getAttackingPlayer();
        if (player == null){
            return;
        }

        if (!(event.getAttackingPlayer() instanceof ServerPlayer) || player.isCreative()) {
            return;
        }

        ItemStack heldItem = player.getMainHandItem();

        // Check if the held item has the Knowledge Thirst enchantment.
        player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolder(ModEnchantments.KnowledgeThirst).ifPresent(knowledgeThirstHolder -> {
                    int enchantLevel = EnchantmentHelper.getItemEnchantmentLevel(knowledgeThirstHolder, heldItem);
                    if(enchantLevel > 0){
                        // Uses the original amount, so changes that other handlers made to the
                        // dropped amount are not carried over.
                        int originalXp = event.getOriginalExperience();
                        float chance = enchantLevel * 0.20f;
                        int finalXp = originalXp;
                        // Example: level 2 gives a 0.40 chance. On success, 7 original points
                        // become 14; otherwise the player gets 7.
                        if (player.getRandom().nextFloat() < chance) {
                            finalXp = originalXp * 2;
                        }
                        player.giveExperiencePoints(finalXp);
                        // Cancelling stops the orbs from spawning, so the experience is not
                        // granted twice.
                        event.setCanceled(true);
                    }
        });
    }


}
