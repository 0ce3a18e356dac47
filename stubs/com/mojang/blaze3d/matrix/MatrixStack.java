// Stand-in for Minecraft 1.16.5's MatrixStack: a stack of scale entries, only what the add-on calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

public class MatrixStack {
    private final Deque<float[]> entries = new ArrayDeque<>();

    public MatrixStack() {
        entries.push(new float[] {1f, 1f, 1f});
    }

    // pushPose: a copy of the top entry becomes the new top
    public void func_227860_a_() {
        entries.push(entries.peek().clone());
    }

    // scale: multiplies the top entry's scale
    public void func_227862_a_(float x, float y, float z) {
        float[] top = entries.peek();
        top[0] *= x;
        top[1] *= y;
        top[2] *= z;
    }

    // popPose
    public void func_227865_b_() {
        if (entries.size() <= 1) {
            throw new IllegalStateException("cannot pop the base entry");
        }
        entries.pop();
    }

    // Stand-in accessor: a copy of the top entry's scale (x, y, z)
    public float[] scale() {
        return entries.peek().clone();
    }

    // clear: true when only the base entry is left
    public boolean func_227867_d_() {
        return entries.size() == 1;
    }
}
