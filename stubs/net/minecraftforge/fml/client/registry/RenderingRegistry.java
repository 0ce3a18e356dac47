// Stand-in for Forge 36's RenderingRegistry: keeps the factories and hands the renderers to the manager.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> ENTITY_RENDERERS = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        ENTITY_RENDERERS.put(type, factory);
    }

    // Creates each registered renderer with the manager and puts it in the manager's map
    public static synchronized void loadEntityRenderers(EntityRendererManager manager) {
        for (Map.Entry<EntityType<?>, IRenderFactory<?>> entry : ENTITY_RENDERERS.entrySet()) {
            register(manager, entry.getKey(), entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> void register(EntityRendererManager manager, EntityType<T> type, IRenderFactory<?> factory) {
        manager.register(type, ((IRenderFactory<T>) factory).createRenderFor(manager));
    }
}
