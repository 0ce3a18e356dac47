// Stand-in for Minecraft 1.16.5's AttributeModifierMap: a built set of attributes, nothing more.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierMap {
    private AttributeModifierMap() {
    }

    public static class MutableAttribute {
        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap();
        }
    }
}
