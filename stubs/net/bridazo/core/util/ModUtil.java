// Replacement of the base mod bridazo's ModUtil: only what the add-on calls.
package net.bridazo.core.util;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class ModUtil {
    private static final Random RANDOM = new Random();

    /** Where the entity stood when this tick began. */
    public static Vector3d getOldPos(Entity entity) {
        return new Vector3d(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
    }

    /** A pitch around 1, as the game gives block sounds. */
    public static float randomSoundPitch() {
        return (RANDOM.nextFloat() - RANDOM.nextFloat()) * 0.2F + 1.0F;
    }
}
