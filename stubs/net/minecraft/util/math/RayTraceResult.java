// Stand-in for Minecraft 1.16.5's RayTraceResult: what was hit, and where.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d field_216354_b;

    protected RayTraceResult(Vector3d location) {
        this.field_216354_b = location;
    }
}
