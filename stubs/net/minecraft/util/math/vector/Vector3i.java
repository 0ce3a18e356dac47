// Stand-in for Minecraft 1.16.5's Vector3i: only what the add-on calls.
package net.minecraft.util.math.vector;

public class Vector3i {
    private int x;
    private int y;
    private int z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    protected void setXYZ(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3i func_177955_d(Vector3i o) {
        return new Vector3i(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector3i)) {
            return false;
        }
        Vector3i v = (Vector3i) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
