/*
 * Renders activator cubes at normal size from the activator_cube texture and its glow textures.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class ActivatorCubeRenderer extends AxosCubeRenderer {
    public ActivatorCubeRenderer(EntityRendererManager manager) {
        super(manager, "activator_cube");
    }
}
