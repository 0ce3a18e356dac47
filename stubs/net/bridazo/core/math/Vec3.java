// Replacement of the base mod bridazo's Vec3: a 3D vector of doubles.
package net.bridazo.core.math;

public class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3(double all) {
        this(all, all, all);
    }
}
