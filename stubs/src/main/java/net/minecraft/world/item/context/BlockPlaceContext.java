// Stand-in for the game's BlockPlaceContext: a player placing the held block against the face they click.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.player = player;
        this.itemStack = itemStack;
        this.hitResult = hitResult;
    }

    public Level getLevel() { return player.level(); }

    public ItemStack getItemInHand() { return itemStack; }

    // The block next to the clicked face.
    public BlockPos getClickedPos() { return hitResult.blockPos().relative(hitResult.direction()); }

    public Direction getNearestLookingVerticalDirection() { return player.getLookAngle().y > 0 ? Direction.UP : Direction.DOWN; }
}
