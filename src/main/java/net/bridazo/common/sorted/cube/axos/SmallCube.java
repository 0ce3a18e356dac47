/*
 * Cube variant with no behaviour beyond its base class apart from pick-block, which yields the
 * small cube item.
 */
package net.bridazo.common.sorted.cube.axos;

import net.selnetor.init.ItemInit;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.bridazo.common.sorted.cube.Cube;

public class SmallCube extends Cube {
    public SmallCube(EntityType<? extends LivingEntity> entityType, World level) {
        super(entityType, level);
    }

    /**
     * A fresh stack is made on each call rather than one shared instance.
     */
    @Override
    public ItemStack getPickedResult(RayTraceResult target) {
        return new ItemStack(ItemInit.SMALL_CUBE.get());
    }
}
