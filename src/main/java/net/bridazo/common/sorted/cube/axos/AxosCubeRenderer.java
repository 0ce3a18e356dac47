/*
 * Shared renderer for the cube variants. It maps a cube id to a texture path, adds the glow layer
 * for that id and scales the whole model evenly, so each variant renderer only passes its id and
 * size.
 */
package net.bridazo.common.sorted.cube.axos;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.bridazo.common.sorted.cube.Cube;
import net.bridazo.common.sorted.cube.CubeRenderer;

public class AxosCubeRenderer extends CubeRenderer {

    private final ResourceLocation texture;
    private final float scale;

    public AxosCubeRenderer(EntityRendererManager manager, String cubeId) {
        // A scale of 1 leaves the model at the base renderer's size.
        this(manager, cubeId, 1.0f);
    }

    public AxosCubeRenderer(EntityRendererManager manager, String cubeId, float scale) {
        super(manager);
        this.texture = new ResourceLocation("bridazo", "textures/entity/cube/" + cubeId + ".png");
        this.scale = scale;

        this.func_177094_a(new AxosCubeEmptyGlowLayer<>(this, cubeId));
    }


    @Override
    public void render(Cube cube, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        // Push and pop bracket the scale so it reaches only this cube's model and its layers, not
        // whatever is drawn after it. A scale of 2 doubles every axis.
        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(scale, scale, scale);
        super.render(cube, entityYaw, partialTicks, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    @Override
    public ResourceLocation getTextureLocation(Cube entity) {
        return texture;
    }
}
