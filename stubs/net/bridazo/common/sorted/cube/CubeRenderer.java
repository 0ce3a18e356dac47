// Replacement of the base mod bridazo's CubeRenderer: small and working.
package net.bridazo.common.sorted.cube;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

// Raw LivingRenderer on purpose: the SRG methods keep the erased parameter types (LivingEntity / Entity)
// that subclasses such as FizzleProofCubeRenderer override.
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CubeRenderer extends LivingRenderer {

    public CubeRenderer(EntityRendererManager manager) {
        super(manager, new CubeModel<Cube>(), 0.5f);
    }

    // The LivingRenderer drawing (model, then layers)
    public void render(Cube cube, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        super.func_225623_a_(cube, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    public abstract ResourceLocation getTextureLocation(Cube cube);

    public boolean shouldShowName(Cube cube) {
        return super.func_177070_b(cube);
    }

    // Bridges so the game's calls reach the methods above

    @Override
    public void func_225623_a_(LivingEntity entity, float yaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffers, int light) {
        render((Cube) entity, yaw, partialTicks, matrix, buffers, light);
    }

    @Override
    public ResourceLocation func_110775_a(Entity entity) {
        return getTextureLocation((Cube) entity);
    }

    @Override
    protected boolean func_177070_b(LivingEntity entity) {
        return shouldShowName((Cube) entity);
    }
}
