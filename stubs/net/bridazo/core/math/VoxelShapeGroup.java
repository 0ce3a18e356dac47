// Replacement of the base mod bridazo's VoxelShapeGroup: boxes in sixteenths of a block that can be transformed together.
package net.bridazo.core.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

public class VoxelShapeGroup {
    private final List<AxisAlignedBB> boxes;

    private VoxelShapeGroup(List<AxisAlignedBB> boxes) {
        this.boxes = boxes;
    }

    /** Each box becomes the box around its eight transformed corners. */
    public VoxelShapeGroup transform(Mat4 matrix) {
        List<AxisAlignedBB> transformed = new ArrayList<>();
        for (AxisAlignedBB box : boxes) {
            Vec3 a = matrix.transform(new Vec3(box.field_72340_a, box.field_72338_b, box.field_72339_c));
            AxisAlignedBB result = new AxisAlignedBB(a.x, a.y, a.z, a.x, a.y, a.z);
            for (int corner = 1; corner < 8; corner++) {
                Vec3 p = matrix.transform(new Vec3((corner & 1) == 0 ? box.field_72340_a : box.field_72336_d,
                        (corner & 2) == 0 ? box.field_72338_b : box.field_72337_e, (corner & 4) == 0 ? box.field_72339_c : box.field_72334_f));
                result = result.func_111270_a(new AxisAlignedBB(p.x, p.y, p.z, p.x, p.y, p.z));
            }
            transformed.add(result);
        }
        return new VoxelShapeGroup(transformed);
    }

    public VoxelShape getShape() {
        VoxelShape shape = VoxelShapes.func_197880_a();
        for (AxisAlignedBB box : boxes) {
            shape = VoxelShapes.func_197872_a(shape, VoxelShapes.func_197881_a(box));
        }
        return shape;
    }

    public static class Builder {
        private final List<AxisAlignedBB> boxes = new ArrayList<>();

        public Builder add(double x1, double y1, double z1, double x2, double y2, double z2) {
            boxes.add(new AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
            return this;
        }

        public VoxelShapeGroup build() {
            return new VoxelShapeGroup(new ArrayList<>(boxes));
        }
    }
}
