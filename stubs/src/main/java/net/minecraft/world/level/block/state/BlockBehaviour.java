// Stand-in for the game's BlockBehaviour: the overridable behaviour of a block and its build properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected abstract MapCodec<? extends Block> codec();

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.box(0, 0, 0, 16, 16, 16);
    }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {}

    public static class Properties {
        public float destroyTime;
        public boolean requiresCorrectTool;
        public boolean isAir;
        public boolean isLiquid;
        public SoundType soundType = SoundType.STONE;

        public static Properties of() { return new Properties(); }

        /**
         * Only destroy time, the tool requirement and the sound are copied, unlike the game, which
         * copies every property, so the air and liquid flags are lost here.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.requiresCorrectTool = block.properties.requiresCorrectTool;
            p.soundType = block.properties.soundType;
            return p;
        }

        public Properties strength(float strength) { return strength(strength, strength); }

        /**
         * The explosion resistance is dropped, while the game stores it alongside the destroy
         * time.
         */
        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            requiresCorrectTool = true;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /**
         * This, dynamicShape and randomTicks change nothing here, while the game records each of
         * them on the properties.
         */
        public Properties noOcclusion() { return this; }

        public Properties dynamicShape() { return this; }

        public Properties randomTicks() { return this; }

        public Properties air() {
            isAir = true;
            return this;
        }

        public Properties liquid() {
            isLiquid = true;
            return this;
        }
    }
}
