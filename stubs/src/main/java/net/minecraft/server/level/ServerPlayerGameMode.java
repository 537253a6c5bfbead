// Stand-in for the game's ServerPlayerGameMode: a player breaking a block, as the game does it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    // Posts the break event; then the held item's mineBlock, the removal, and the drops unless creative.
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return false;
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (player.isCreative()) return level.removeBlock(pos, false);
        ItemStack tool = player.getMainHandItem();
        ItemStack toolBefore = tool.copy();
        boolean canHarvest = player.hasCorrectToolForDrops(state);
        tool.mineBlock(level, state, pos, player);
        boolean removed = level.removeBlock(pos, false);
        if (removed && canHarvest) Block.dropResources(state, level, pos, blockEntity, player, toolBefore);
        return removed;
    }
}
