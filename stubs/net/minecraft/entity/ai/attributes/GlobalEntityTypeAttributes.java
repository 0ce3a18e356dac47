// Stand-in for Minecraft 1.16.5's GlobalEntityTypeAttributes: the attributes each living entity type was given.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    /**
     * Starts empty, unlike Minecraft, which already holds the vanilla types' attributes.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> SUPPLIERS = new HashMap<>();

    public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.get(type);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap attributes) {
        SUPPLIERS.put(type, attributes);
    }
}
