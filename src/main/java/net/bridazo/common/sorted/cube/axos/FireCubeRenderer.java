/*
 * Renders fire cubes at normal size from the fire_cube texture and its glow textures.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class FireCubeRenderer extends AxosCubeRenderer {
    public FireCubeRenderer(EntityRendererManager manager) {
        super(manager, "fire_cube");
    }
}
