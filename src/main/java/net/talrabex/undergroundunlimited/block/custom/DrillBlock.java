package net.talrabex.undergroundunlimited.block.custom;

import com.mojang.serialization.MapCodec;

import net.talrabex.undergroundunlimited.block.entity.ModBlockEntities;
import net.talrabex.undergroundunlimited.block.entity.custom.DrillBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The drill machine. Its block entity does the mining; the block opens the menu and hands out the
 * tickers.
 */
public class DrillBlock extends BaseEntityBlock {
    public static final MapCodec<DrillBlock> Codec = simpleCodec(DrillBlock::new);

    public DrillBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return Codec;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DrillBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // The drill renderer draws the whole block, so the chunk mesh leaves it out.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        if (level.getBlockEntity(pos) instanceof DrillBlockEntity drillBlockEntity) {
            // Passing pos sends the position so the client menu can locate the block entity.
            if (!level.isClientSide()) {
                ((ServerPlayer) player).openMenu(new SimpleMenuProvider(drillBlockEntity, drillBlockEntity.getDisplayName()), pos);
            }
            return ItemInteractionResult.SUCCESS;
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client only spins the bit; the server does the mining.
        if (level.isClientSide()) {
            return createTickerHelper(type, ModBlockEntities.Drill_Be.get(), DrillBlockEntity::clientTick);
        }
        return createTickerHelper(type, ModBlockEntities.Drill_Be.get(), DrillBlockEntity::serverTick);
    }
}
