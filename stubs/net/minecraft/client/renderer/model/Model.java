// Stand-in for Minecraft 1.16.5's Model: only what the add-on calls.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public abstract class Model {
    // renderToBuffer
    public abstract void func_225598_a_(MatrixStack matrix, IVertexBuilder vertices, int light, int overlay, float r, float g, float b, float a);
}
