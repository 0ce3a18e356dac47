// Replacement of the base mod bridazo's Cube: small and working (fizzling, the fizzler check, the active glow state).
package net.bridazo.common.sorted.cube;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Cube extends LivingEntity {
    public static final int FIZZLE_TICKS = 20;

    private boolean fizzling;
    private int fizzleTicks;
    private boolean active;

    public Cube(EntityType<? extends LivingEntity> entityType, World level) {
        super(entityType, level);
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return LivingEntity.func_233639_cI_();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (fizzling) {
            func_213293_j(0, 0, 0);
            if (++fizzleTicks >= FIZZLE_TICKS) {
                func_70106_y();
            }
        }
        if (!field_70170_p.field_72995_K) {
            checkForFizzlers(this);
        }
    }

    public boolean isFizzling() {
        return fizzling;
    }

    /** Starts fizzling: the cube stops and goes after FIZZLE_TICKS. */
    public void onTouchingFizzler() {
        if (!fizzling) {
            fizzling = true;
            func_213293_j(0, 0, 0);
        }
    }

    public boolean shouldCheckForFizzlers() {
        return !fizzling;
    }

    /** The base mod's own fizzlers are not part of this replacement; fizzle-proof cubes check theirs. */
    public void checkForFizzlers(Entity entity) {
    }

    /** Active while it presses a super button: it glows. */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AxisAlignedBB boundingBoxAtPos(Entity entity, Vector3d pos) {
        return entity.func_174813_aQ().func_191194_a(pos.func_178788_d(entity.func_213303_ch()));
    }
}
