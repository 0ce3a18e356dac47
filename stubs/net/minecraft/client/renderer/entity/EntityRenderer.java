// Stand-in for Minecraft 1.16.5's EntityRenderer: only what the add-on calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererManager manager) {
    }

    // render: the base draws nothing
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffers, int light) {
    }

    // getTextureLocation
    public abstract ResourceLocation func_110775_a(T entity);

    // shouldShowName: no name tags in the stand-in
    protected boolean func_177070_b(T entity) {
        return false;
    }
}
