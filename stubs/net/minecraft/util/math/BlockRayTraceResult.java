// Stand-in for Minecraft 1.16.5's BlockRayTraceResult: the block face that was hit.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction direction;
    private final BlockPos blockPos;

    /**
     * The location and inside arguments are dropped here, while Minecraft keeps both.
     */
    public BlockRayTraceResult(Vector3d location, Direction direction, BlockPos blockPos, boolean inside) {
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public Direction func_216354_b() {
        return direction;
    }

    public BlockPos func_216350_a() {
        return blockPos;
    }
}
