// Stand-in for the game's VoxelShape: here one box, in block units.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public double min(Direction.Axis axis) {
        return switch (axis) { case X -> minX; case Y -> minY; case Z -> minZ; };
    }

    public double max(Direction.Axis axis) {
        return switch (axis) { case X -> maxX; case Y -> maxY; case Z -> maxZ; };
    }
}
