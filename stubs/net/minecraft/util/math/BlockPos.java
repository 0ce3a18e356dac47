// Stand-in for Minecraft 1.16.5's BlockPos: only what the add-on calls.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177967_a(Direction direction, int n) {
        return func_177982_a(direction.func_82601_c() * n, direction.func_96559_d() * n, direction.func_82599_e() * n);
    }

    public BlockPos func_177972_a(Direction direction) {
        return func_177967_a(direction, 1);
    }

    public BlockPos func_185334_h() {
        return this;
    }

    /** betweenClosedStream: every block position that the box touches. */
    public static Stream<BlockPos> func_239581_a_(AxisAlignedBB box) {
        // A new BlockPos is collected for each position here, unlike Minecraft, which streams one
        // reused mutable position, so keeping an element without func_185334_h works here but not
        // in the game.
        List<BlockPos> positions = new ArrayList<>();
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x <= MathHelper.func_76128_c(box.field_72336_d); x++) {
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y <= MathHelper.func_76128_c(box.field_72337_e); y++) {
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z <= MathHelper.func_76128_c(box.field_72334_f); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions.stream();
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            super(0, 0, 0);
        }

        public Mutable func_181079_c(int x, int y, int z) {
            setXYZ(x, y, z);
            return this;
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(func_177958_n(), func_177956_o(), func_177952_p());
        }
    }
}
