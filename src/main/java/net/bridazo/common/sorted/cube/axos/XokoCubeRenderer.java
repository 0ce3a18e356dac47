/*
 * Renders the xoko cube by passing that name to the shared cube renderer.
 */
package net.bridazo.common.sorted.cube.axos;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class XokoCubeRenderer extends AxosCubeRenderer {
	public XokoCubeRenderer(EntityRendererManager manager)
	{
		super(manager, "xoko_cube");
	}
}
