package net.talrabex.undergroundunlimited.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The plain saw: it only fells the column of logs straight above the one it cuts. The upgraded saw
 * spreads sideways too.
 */
public class ChainSawItem extends Item {
    public ChainSawItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean mineBlock(ItemStack pStack, Level pLevel, BlockState pState, BlockPos pPos, LivingEntity pEntityLiving) {
        if (!pLevel.isClientSide && pState.is(BlockTags.LOGS) && pEntityLiving instanceof ServerPlayer player) {
            BlockPos abovePos = pPos.above();
            // Each log costs one durability; the column ends at the first non-log or when the saw
            // breaks.
            while (!pStack.isEmpty() && pLevel.getBlockState(abovePos).is(BlockTags.LOGS)) {
                pLevel.destroyBlock(abovePos, true, player);
                pStack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
                abovePos = abovePos.above();
            }
        }
        return super.mineBlock(pStack, pLevel, pState, pPos, pEntityLiving);
    }
}
