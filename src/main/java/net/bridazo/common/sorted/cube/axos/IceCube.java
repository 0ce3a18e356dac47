/*
 * Cube variant that starts fizzling when it overlaps a fire cube. Unless it is already fizzling,
 * each server tick looks for live, non-fizzling fire cubes within its bounding box grown by 0.03.
 * If any are found, it calls the inherited fizzle handler.
 */
package net.bridazo.common.sorted.cube.axos;

import java.util.List;

import net.selnetor.init.ItemInit;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.bridazo.common.sorted.cube.Cube;

public class IceCube extends Cube {
    public IceCube(EntityType<? extends LivingEntity> entityType, World level) {
        super(entityType, level);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && !this.isFizzling() && this.isTouchingFireCube()) {
            this.onTouchingFizzler();
        }
    }

    private boolean isTouchingFireCube() {
        AxisAlignedBB checkBox = this.func_174813_aQ().func_186662_g(0.03D);
        List<FireCube> fireCubes = this.field_70170_p.func_175647_a(FireCube.class, checkBox,
                (fireCube) -> fireCube.func_70089_S() && !fireCube.isFizzling());

        return !fireCubes.isEmpty();
    }

    @Override
    public ItemStack getPickedResult(RayTraceResult target) {
        return new ItemStack(ItemInit.ICE_CUBE.get());
    }
}
