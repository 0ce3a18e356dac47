// Stand-in for Minecraft 1.16.5's EntityRayTraceResult: an entity looked at.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    public EntityRayTraceResult(Entity entity) {
    }
}
