// Stand-in for Minecraft 1.16.5's IVertexBuilder: only the bulk vertex call.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    // vertex: a whole vertex at once
    void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float texU, float texV,
            int overlayUV, int lightmapUV, float normalX, float normalY, float normalZ);
}
