/*
 * Draws the fizzle proof cube with one fixed texture and an added glow layer. The generic
 * living-entity hooks for rendering, name display and texture are forwarded to the Cube-typed
 * versions in CubeRenderer by casting. Any entity that is not a Cube would therefore fail with a
 * ClassCastException.
 */
package net.bridazo.common.sorted.cube.fizzleproof;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.bridazo.common.sorted.cube.Cube;
import net.bridazo.common.sorted.cube.CubeRenderer;

public class FizzleProofCubeRenderer extends CubeRenderer {
	private static final ResourceLocation TEXTURE = new ResourceLocation("bridazo", "textures/entity/cube/fizzle_proof_cube.png");
	
	public FizzleProofCubeRenderer(EntityRendererManager manager)
	{
		super(manager);
		// The layer is registered once here, so it is drawn with the model on every render.
		func_177094_a(new FizzleProofCubeGlowLayer<>(this));
	}
	
	@Override
	public ResourceLocation getTextureLocation(Cube cube) {
		return TEXTURE;
	}
	
	@Override
	protected boolean func_177070_b(LivingEntity entity) {
		return super.shouldShowName((Cube) entity);
	}
	
	@Override
	public void func_225623_a_(LivingEntity entity, float yaw, float partialTicks, 
			MatrixStack matrices, IRenderTypeBuffer buffer, int light) {
		super.render((Cube) entity, yaw, partialTicks, matrices, buffer, light);
	}
	
	@Override
	public ResourceLocation func_110775_a(Entity entity) {
		return this.getTextureLocation((Cube) entity);
	}
}
