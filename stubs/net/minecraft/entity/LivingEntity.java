// Stand-in for Minecraft 1.16.5's LivingEntity: only what the add-on calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    /**
     * Unlike the game's, adds no attributes.
     */
    public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return new AttributeModifierMap.MutableAttribute();
    }
}
