/*
 * Renders huge cubes from the huge_cube textures, scaled three times on every axis.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class HugeCubeRenderer extends AxosCubeRenderer {
    public HugeCubeRenderer(EntityRendererManager manager) {
        super(manager, "huge_cube", 3f);
    }
}
