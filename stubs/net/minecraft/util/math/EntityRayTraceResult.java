// Stand-in for Minecraft 1.16.5's EntityRayTraceResult: the entity that was hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        super(entity.func_213303_ch());
        this.entity = entity;
    }
}
