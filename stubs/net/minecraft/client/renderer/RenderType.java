// Stand-in for Minecraft 1.16.5's RenderType: a name and an optional texture, only what the add-on calls.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    // translucent (a block render layer)
    public static RenderType func_228645_f_() {
        return TRANSLUCENT;
    }

    // entityCutout(texture)
    public static RenderType func_228638_b_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    // Stand-in accessor: the texture, null when there is none
    public ResourceLocation texture() {
        return texture;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RenderType)) {
            return false;
        }
        RenderType other = (RenderType) o;
        return name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "(" + texture + ")";
    }
}
