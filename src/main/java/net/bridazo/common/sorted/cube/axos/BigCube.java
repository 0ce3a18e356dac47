/*
 * Heavier cube variant. After each base update on the server it keeps vertical velocity but cuts
 * horizontal velocity, so it slides less than other cubes.
 */
package net.bridazo.common.sorted.cube.axos;

import net.selnetor.init.ItemInit;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.bridazo.common.sorted.cube.Cube;

public class BigCube extends Cube {
    /**
     * Factor applied to the x and z velocity on every tick. A speed of 0.4 becomes 0.26 after one
     * tick and about 0.17 after two.
     */
    private static final double HEAVY_HORIZONTAL_DAMPING = 0.65D;

    public BigCube(EntityType<? extends LivingEntity> entityType, World level) {
        super(entityType, level);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Skipped on the client, while riding and while fizzling, which leaves the base motion
        // untouched in those cases.
        if (!field_70170_p.field_72995_K && !func_184218_aH() && !this.isFizzling()) {
            Vector3d movement = func_213322_ci();
            func_213293_j(movement.field_72450_a * HEAVY_HORIZONTAL_DAMPING, movement.field_72448_b, movement.field_72449_c * HEAVY_HORIZONTAL_DAMPING);
        }
    }

    @Override
    public ItemStack getPickedResult(RayTraceResult target) {
        return new ItemStack(ItemInit.BIG_CUBE.get());
    }
}
