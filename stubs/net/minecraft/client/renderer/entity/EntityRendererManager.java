// Stand-in for Minecraft 1.16.5's EntityRendererManager: a map from entity type to renderer.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class EntityRendererManager {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /**
     * Starts empty; the game's registers all vanilla renderers.
     */
    public EntityRendererManager() {
    }

    // getRenderer: the renderer for the entity's type, null when none
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.func_200600_R());
    }

    // Stand-in accessor (register, which Forge opens): puts the renderer for a type
    public <T extends Entity> void register(EntityType<T> type, EntityRenderer<? super T> renderer) {
        renderers.put(type, renderer);
    }
}
