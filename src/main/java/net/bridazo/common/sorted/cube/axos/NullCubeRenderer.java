/*
 * Renders null cubes at normal size from the null_cube texture and its glow textures.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class NullCubeRenderer extends AxosCubeRenderer {
    public NullCubeRenderer(EntityRendererManager manager) {
        super(manager, "null_cube");
    }
}
