// Stand-in for Minecraft 1.16.5's SoundEvent: known by its registry name.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    /**
     * Location ignored here.
     */
    public SoundEvent(ResourceLocation location) {
    }
}
