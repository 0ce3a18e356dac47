/*
 * Cube variant that starts fizzling when it touches water. On each server tick, after the base
 * update and unless it is already fizzling, it scans every block position overlapped by a slightly
 * enlarged bounding box. On the first water it finds, it calls the inherited fizzle handler.
 */
package net.bridazo.common.sorted.cube.axos;

import net.selnetor.init.ItemInit;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.bridazo.common.sorted.cube.Cube;

public class FireCube extends Cube {
    public FireCube(EntityType<? extends LivingEntity> entityType, World level) {
        super(entityType, level);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // While the cube is fizzling, neither the scan nor the handler runs.
        if (!field_70170_p.field_72995_K && !this.isFizzling() && this.isTouchingWater()) {
            this.onTouchingFizzler();
        }
    }

    private boolean isTouchingWater() {
        // The 0.03 margin catches water lying right beside a face. For example, a box from 0.98 to
        // 1.98 grows to 0.95 to 2.01 and floors to blocks 0 through 2, all inclusive.
        AxisAlignedBB box = this.func_174813_aQ().func_186662_g(0.03D);
        int minX = MathHelper.func_76128_c(box.field_72340_a);
        int minY = MathHelper.func_76128_c(box.field_72338_b);
        int minZ = MathHelper.func_76128_c(box.field_72339_c);
        int maxX = MathHelper.func_76128_c(box.field_72336_d);
        int maxY = MathHelper.func_76128_c(box.field_72337_e);
        int maxZ = MathHelper.func_76128_c(box.field_72334_f);
        BlockPos.Mutable mutable = new BlockPos.Mutable();

        for(int x = minX; x <= maxX; ++x) {
            for(int y = minY; y <= maxY; ++y) {
                for(int z = minZ; z <= maxZ; ++z) {
                    mutable.func_181079_c(x, y, z);
                    FluidState fluidState = this.field_70170_p.func_204610_c(mutable);
                    // The water fluid tag matches water fluid in any state, and the block check
                    // below also catches the water block itself. The scan returns on the first
                    // hit.
                    if (fluidState.func_206884_a(FluidTags.field_206959_a)) {
                        return true;
                    }

                    BlockState blockState = this.field_70170_p.func_180495_p(mutable);
                    if (blockState.func_177230_c() == Blocks.field_150355_j) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public ItemStack getPickedResult(RayTraceResult target) {
        return new ItemStack(ItemInit.FIRE_CUBE.get());
    }
}
