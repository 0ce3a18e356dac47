/*
 * Layer that repaints each cube's model with a glow texture, chosen by whether the cube reports
 * itself active. The cube renderer adds it with its own cube id, so both texture names follow that
 * id.
 */
package net.bridazo.common.sorted.cube.axos;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.bridazo.common.sorted.cube.Cube;
import net.bridazo.common.sorted.cube.CubeModel;

public class AxosCubeEmptyGlowLayer<T extends Cube> extends LayerRenderer<T, CubeModel<T>> {

    private final RenderType glow, activeGlow;

    public AxosCubeEmptyGlowLayer(IEntityRenderer<T, CubeModel<T>> renderer, String cubeId) {
        super(renderer);
        // For cubeId fire_cube this yields textures/entity/cube/fire_cube_glow.png and
        // fire_cube_active_glow.png under the bridazo namespace.
        this.glow = RenderType.func_228638_b_(new ResourceLocation("bridazo", "textures/entity/cube/" + cubeId + "_glow.png"));
        this.activeGlow = RenderType.func_228638_b_(new ResourceLocation("bridazo", "textures/entity/cube/" + cubeId + "_active_glow.png"));
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer renderTypeBuffer, int packedLight, T cube, float limbSwing,
                               float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        IVertexBuilder vertexBuilder = renderTypeBuffer.getBuffer(cube.isActive() ? this.activeGlow : this.glow);
        // Block and sky light are raised to at least 9 so the glow stays visible in the dark
        func_215332_c().func_225598_a_(matrixStack, vertexBuilder, LightTexture.func_228451_a_(Math.max(LightTexture.func_228450_a_(packedLight), 9), Math.max(LightTexture.func_228454_b_(packedLight), 9)), OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
    }
}
