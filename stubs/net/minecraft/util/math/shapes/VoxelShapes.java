// Stand-in for Minecraft 1.16.5's VoxelShapes: only what the add-on calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    public static VoxelShape func_197880_a() {
        return new VoxelShape(Collections.<AxisAlignedBB>emptyList());
    }

    public static VoxelShape func_197868_b() {
        return func_197881_a(new AxisAlignedBB(0, 0, 0, 1, 1, 1));
    }

    public static VoxelShape func_197881_a(AxisAlignedBB box) {
        return new VoxelShape(Collections.singletonList(box));
    }

    /**
     * The box lists are only joined here, unlike Minecraft, which merges overlapping boxes into
     * one shape.
     */
    public static VoxelShape func_197872_a(VoxelShape a, VoxelShape b) {
        List<AxisAlignedBB> boxes = new ArrayList<>(a.func_197756_d());
        boxes.addAll(b.func_197756_d());
        return new VoxelShape(boxes);
    }
}
