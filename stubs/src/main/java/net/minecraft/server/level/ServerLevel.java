// Stand-in for the game's ServerLevel: the server's level with scheduled ticks, and block updates sent to the client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block, long time) {}

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, server.registryAccess(), seed);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    // One game tick: due scheduled block ticks, block entity tickers, then the players.
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.time <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos);
            if (state.is(t.block)) state.tick(this, t.pos, random);
        }
        tickBlockEntities();
        getEntitiesOfClass(ServerPlayer.class).forEach(ServerPlayer::tick);
    }

    // Mirrors the block to the client's level, then hands the block entity's update packet over.
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Unlike the game, which sends block changes to watching players over the network, this
        // copies the block straight into the client's level and hands the data packet over in the
        // same process.
        ClientLevel client = Minecraft.getInstance().level;
        if (client == null) return;
        client.setBlock(pos, getBlockState(pos), 16);
        BlockEntity blockEntity = getBlockEntity(pos);
        BlockEntity clientEntity = client.getBlockEntity(pos);
        if (blockEntity == null || clientEntity == null) return;
        Packet<?> packet = blockEntity.getUpdatePacket();
        if (packet instanceof ClientboundBlockEntityDataPacket data) clientEntity.onDataPacket(null, data, client.registryAccess());
    }
}
