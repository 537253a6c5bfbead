// Stand-in for the game's Level: block states, block entities and entities by position, with time and light.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected final RandomSource random;
    private final RegistryAccess registryAccess;
    private long dayTime;
    private int light = 15;

    protected Level(boolean isClientSide, RegistryAccess registryAccess, long seed) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
        this.random = RandomSource.create(seed);
    }

    @Override
    public boolean isClientSide() { return isClientSide; }

    @Override
    public RandomSource getRandom() { return random; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public MinecraftServer getServer() { return null; }

    // The overworld's floor.
    public int getMinBuildHeight() { return -64; }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    // The stand-in lights the whole level evenly.
    public void setLight(int light) { this.light = light; }

    @Override
    public int getMaxLocalRawBrightness(BlockPos pos) { return light; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    // Sets a state: the old block's onRemove runs, the new block's entity is made, and (unless flag 16) neighbours reshape.
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (!old.is(state.getBlock())) removeBlockEntity(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity existing = getBlockEntity(pos);
            if (existing != null && existing.getType().isValid(state)) existing.setBlockState(state);
            else {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            }
        }
        if ((flags & 2) != 0) sendBlockUpdated(pos, old, state, flags);
        // Flag 1 is ignored: neighbours get no neighborChanged call, which the game sends when it
        // is set.
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.relative(direction);
                BlockState neighbor = getBlockState(neighborPos);
                if (neighbor.isAir()) continue;
                BlockState updated = neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos);
                if (updated == neighbor) continue;
                // Unlike the game, this chain of shape updates has no depth limit; the game stops
                // it after 512 levels.
                if (updated.isAir()) destroyBlock(neighborPos, true);
                else setBlock(neighborPos, updated, flags);
            }
        }
        return true;
    }

    /**
     * Ignores isMoving and sets air; the game keeps the fluid and adds flag 64 when moving.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    public boolean destroyBlock(BlockPos pos, boolean drop) { return destroyBlock(pos, drop, null); }

    public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos), breaker, ItemStack.EMPTY);
        // Always leaves air; the game leaves the block's fluid, so a waterlogged block turns to
        // water.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Does nothing; the game's server sends the change to watching clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /**
     * Does nothing; the game notifies nearby comparators.
     */
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {}

    /**
     * Drops the tick, so scheduled ticks never run here; the game calls the block's tick after the
     * delay.
     */
    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {}

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    // Runs each block entity's ticker, as the block hands it out.
    @SuppressWarnings("unchecked")
    public void tickBlockEntities() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntity.isRemoved() || !(blockEntity.getBlockState().getBlock() instanceof EntityBlock block)) continue;
            BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) block.getTicker(this, blockEntity.getBlockState(), blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity);
        }
    }
}
