// Stand-in for Minecraft 1.16.5's Direction: only what the add-on calls.
package net.minecraft.util;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_Y_ROT = {SOUTH, WEST, NORTH, EAST};
    private final Vector3i normal;

    Direction(int x, int y, int z) {
        this.normal = new Vector3i(x, y, z);
    }

    public Vector3i func_176730_m() {
        return normal;
    }

    public int func_82601_c() {
        return normal.func_177958_n();
    }

    public int func_96559_d() {
        return normal.func_177956_o();
    }

    public int func_82599_e() {
        return normal.func_177952_p();
    }

    public Direction func_176734_d() {
        return func_218383_a(-func_82601_c(), -func_96559_d(), -func_82599_e());
    }

    public Axis func_176740_k() {
        return func_82601_c() != 0 ? Axis.X : func_96559_d() != 0 ? Axis.Y : Axis.Z;
    }

    public AxisDirection func_176743_c() {
        return func_82601_c() + func_96559_d() + func_82599_e() > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
    }

    public static Direction func_211699_a(Axis axis, AxisDirection axisDirection) {
        for (Direction direction : values()) {
            if (direction.func_176740_k() == axis && direction.func_176743_c() == axisDirection) {
                return direction;
            }
        }
        throw new IllegalArgumentException("No such direction: " + axis + " " + axisDirection);
    }

    public static Direction func_218383_a(int x, int y, int z) {
        for (Direction direction : values()) {
            if (direction.func_82601_c() == x && direction.func_96559_d() == y && direction.func_82599_e() == z) {
                return direction;
            }
        }
        return null;
    }

    /** fromYRot: the horizontal direction an entity with this yaw looks to. */
    public static Direction func_176733_a(double yRot) {
        return BY_Y_ROT[(int) Math.floor(yRot / 90.0D + 0.5D) & 3];
    }

    public enum Axis {
        X, Y, Z
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }
}
