/*
 * Gives the fizzle-proof cube its glow layer by reusing the Axos cube empty glow layer, handing it
 * the renderer and the name "fizzle_proof_cube".
 */
package net.bridazo.common.sorted.cube.fizzleproof;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.bridazo.common.sorted.cube.Cube;
import net.bridazo.common.sorted.cube.CubeModel;
import net.bridazo.common.sorted.cube.axos.AxosCubeEmptyGlowLayer;

public class FizzleProofCubeGlowLayer<T extends Cube> extends AxosCubeEmptyGlowLayer<T> {
	public FizzleProofCubeGlowLayer(IEntityRenderer<T, CubeModel<T>> renderer)
	{
		super(renderer, "fizzle_proof_cube");
	}
}
