// Stand-in for Minecraft 1.16.5's VoxelShape: a union of boxes.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) {
        this.boxes = boxes;
    }

    /**
     * Gives the boxes as stored, unlike Minecraft, which rebuilds them from voxels.
     */
    public List<AxisAlignedBB> func_197756_d() {
        return new ArrayList<>(boxes);
    }

    public AxisAlignedBB func_197752_a() {
        if (boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        AxisAlignedBB bounds = boxes.get(0);
        for (AxisAlignedBB box : boxes) {
            bounds = bounds.func_111270_a(box);
        }
        return bounds;
    }
}
