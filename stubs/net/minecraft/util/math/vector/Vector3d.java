// Stand-in for Minecraft 1.16.5's Vector3d: only what the add-on calls.
package net.minecraft.util.math.vector;

/**
 * Vectors compare by identity here, unlike Minecraft, which compares coordinates.
 */
public class Vector3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public static Vector3d func_237489_a_(Vector3i v) {
        return new Vector3d(v.func_177958_n() + 0.5D, v.func_177956_o() + 0.5D, v.func_177952_p() + 0.5D);
    }

    public static Vector3d func_237491_b_(Vector3i v) {
        return new Vector3d(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public Vector3d func_178788_d(Vector3d v) {
        return new Vector3d(field_72450_a - v.field_72450_a, field_72448_b - v.field_72448_b, field_72449_c - v.field_72449_c);
    }

    public double func_72430_b(Vector3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
