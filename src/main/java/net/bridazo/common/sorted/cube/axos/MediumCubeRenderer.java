/*
 * Renders medium cubes from the medium_cube textures at one and a half times size.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class MediumCubeRenderer extends AxosCubeRenderer {
    public MediumCubeRenderer(EntityRendererManager manager) {
        super(manager, "medium_cube", 1.5f);
    }
}
