/*
 * Renders small cubes from the small_cube textures at half size on every axis.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class SmallCubeRenderer extends AxosCubeRenderer {
    public SmallCubeRenderer(EntityRendererManager manager) {
        super(manager, "small_cube", 0.5f);
    }
}
