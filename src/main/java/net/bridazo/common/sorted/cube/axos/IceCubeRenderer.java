/*
 * Renders ice cubes at normal size from the ice_cube texture and its glow textures.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class IceCubeRenderer extends AxosCubeRenderer {
    public IceCubeRenderer(EntityRendererManager manager) {
        super(manager, "ice_cube");
    }
}
