// Replacement of the base mod bridazo's CubeModel: small and working (the 8 corners of a unit cube).
package net.bridazo.common.sorted.cube;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;

public class CubeModel<T extends Cube> extends EntityModel<T> {
    // Emits the corners of a unit cube centred on x/z (x, z in -0.5..0.5, y in 0..1), scaled by the matrix
    @Override
    public void func_225598_a_(MatrixStack matrix, IVertexBuilder vertices, int light, int overlay, float r, float g, float b, float a) {
        float[] scale = matrix.scale();
        for (int corner = 0; corner < 8; corner++) {
            float x = (corner & 1) == 0 ? -0.5f : 0.5f;
            float y = (corner & 2) == 0 ? 0.0f : 1.0f;
            float z = (corner & 4) == 0 ? -0.5f : 0.5f;
            vertices.func_225588_a_(x * scale[0], y * scale[1], z * scale[2], r, g, b, a, 0.0f, 0.0f, overlay, light, 0.0f, 1.0f, 0.0f);
        }
    }
}
