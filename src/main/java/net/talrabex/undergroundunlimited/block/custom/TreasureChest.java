/*
 * Chest-like block whose TreasureChestEntity holds the items and serves as the menu source. Using
 * it opens the chest's menu on the server, and breaking it or replacing it with another block
 * spills the stored items and updates neighbouring output readers. The block supplies its codec,
 * an oversized hitbox and entity-only rendering.
 */
package net.talrabex.undergroundunlimited.block.custom;

import com.mojang.serialization.MapCodec;

import net.talrabex.undergroundunlimited.block.entity.custom.TreasureChestEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TreasureChest extends BaseEntityBlock {

    /**
     * In pixels the box runs x -1 to 14, z 3 to 11 and 9 high, so it reaches one pixel past the
     * west side of its own block space.
     */
    public static final VoxelShape Bounding_Box = Block.box(-1,0,3,14,9,11);
    public static final MapCodec<TreasureChest> Codec = simpleCodec(TreasureChest::new);


    public TreasureChest(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return Codec;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new TreasureChestEntity(blockPos, blockState);
    }


    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter pBlockGetter, BlockPos pPos, CollisionContext pContext) {
        return Bounding_Box;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // The chest renderer draws the whole block, so the chunk mesh leaves it out.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Both sides return SUCCESS so the client swings the hand, but only the server opens the
        // menu; the ServerPlayer cast holds there because server-side players are ServerPlayer
        // instances.
        if (level.getBlockEntity(pos) instanceof TreasureChestEntity treasureChestEntity) {
            // The overload taking pos sends the position to the client so its menu can find the
            // same block entity.
            if (!level.isClientSide()) {
                ((ServerPlayer) player).openMenu(new SimpleMenuProvider(treasureChestEntity, Component.literal("Treasure Chest")), pos);
            }
            return ItemInteractionResult.SUCCESS;
        }
        // SUCCESS is returned even without a TreasureChestEntity, so the held item's own use never
        // runs on this block.
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof TreasureChestEntity treasureChestEntity) {
                // Items are dropped before the parent's onRemove removes the block entity holding
                // them; comparators are then told the contents changed.
                Containers.dropContents(pLevel, pPos, treasureChestEntity);
                pLevel.updateNeighbourForOutputSignal(pPos, this);

            }
            super.onRemove(pState, pLevel, pPos, pNewState, pMovedByPiston);
        }
    }
}
