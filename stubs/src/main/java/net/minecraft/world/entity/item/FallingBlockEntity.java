// Stand-in for the game's FallingBlockEntity: a block that left its place to fall, and the damage it deals.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    private boolean hurtEntities;
    private float fallDamagePerDistance;
    private int fallDamageMax;

    public FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        super(level);
        setPos(x, y, z);
        this.blockState = state;
    }

    // Takes the block out of the level and adds it as a falling entity.
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() { return blockState; }

    public void setHurtsEntities(float damagePerDistance, int maxDamage) {
        hurtEntities = true;
        fallDamagePerDistance = damagePerDistance;
        fallDamageMax = maxDamage;
    }

    // The damage a fall of this many blocks deals, or 0 when it does not hurt.
    public float damageForFall(int distance) {
        return hurtEntities ? Math.min(distance * fallDamagePerDistance, fallDamageMax) : 0;
    }
}
