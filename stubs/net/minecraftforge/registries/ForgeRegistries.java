// Stand-in for Forge 36's ForgeRegistries: the registries the add-on fills, in the order Forge fills them.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>(Block.class);
    public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new Registry<>(EntityType.class);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new Registry<>(TileEntityType.class);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>(SoundEvent.class);

    /** Blocks first, then items, then the rest. */
    public static final List<IForgeRegistry<?>> LOADING_ORDER = Arrays.asList(BLOCKS, ITEMS, ENTITIES, TILE_ENTITIES, SOUND_EVENTS);

    private static class Registry<V extends ForgeRegistryEntry<?>> implements IForgeRegistry<V> {
        private final Class<?> superType;
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        Registry(Class<?> superType) {
            this.superType = superType;
        }

        @Override
        public Class<?> getRegistrySuperType() {
            return superType;
        }

        @Override
        public void register(V value) {
            // An entry with no registry name is stored under a null key here; Forge refuses a null
            // name.
            if (entries.containsKey(value.getRegistryName())) {
                throw new IllegalStateException("Duplicate registration " + value.getRegistryName());
            }
            entries.put(value.getRegistryName(), value);
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return entries.containsKey(key);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        @Override
        public Set<ResourceLocation> getKeys() {
            return entries.keySet();
        }

        @Override
        public Collection<V> getValues() {
            return entries.values();
        }
    }
}
