// Stand-in for Minecraft 1.16.5's LivingRenderer: draws the model, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    // model
    protected M field_77045_g;
    // layers
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    // The shadow radius is not kept: the stand-in draws no shadow
    public LivingRenderer(EntityRendererManager manager, M model, float shadowRadius) {
        super(manager);
        this.field_77045_g = model;
    }

    // addLayer
    public final boolean func_177094_a(LayerRenderer<T, M> layer) {
        return this.field_177097_h.add(layer);
    }

    // getModel
    @Override
    public M func_217764_d() {
        return this.field_77045_g;
    }

    // render: the model with the entity's texture, then each layer
    @Override
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffers, int light) {
        matrix.func_227860_a_();
        this.field_77045_g.func_225598_a_(matrix, buffers.getBuffer(RenderType.func_228638_b_(this.func_110775_a(entity))), light,
                OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
        for (LayerRenderer<T, M> layer : this.field_177097_h) {
            // Layers get 0 for limb swing, swing amount, age and head pitch, and the raw yaw as
            // head yaw; Minecraft passes the entity's real values and first rotates, flips and
            // animates the model.
            layer.func_225628_a_(matrix, buffers, light, entity, 0.0f, 0.0f, partialTicks, 0.0f, yaw, 0.0f);
        }
        matrix.func_227865_b_();
    }

    // shouldShowName
    @Override
    protected boolean func_177070_b(T entity) {
        return super.func_177070_b(entity);
    }
}
