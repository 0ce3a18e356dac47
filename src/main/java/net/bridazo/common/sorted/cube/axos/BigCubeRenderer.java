/*
 * Renders big cubes from the big_cube textures, doubled in size on every axis.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class BigCubeRenderer extends AxosCubeRenderer {
    public BigCubeRenderer(EntityRendererManager manager) {
        super(manager, "big_cube", 2f);
    }
}
