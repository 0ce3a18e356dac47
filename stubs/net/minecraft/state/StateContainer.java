// Stand-in for Minecraft 1.16.5's StateContainer: the properties of a block and its base state.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class StateContainer<O, S> {
    private final O owner;
    private final List<Property<?>> properties;

    private StateContainer(O owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /** any(): the state with every property at its first value. */
    @SuppressWarnings("unchecked")
    public S func_177621_b() {
        // A new BlockState is built on every call here, unlike Minecraft, which returns the same
        // precomputed state object each time, so identity checks differ.
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        return (S) new BlockState((Block) owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> func_206894_a(Property<?>... added) {
            Collections.addAll(properties, added);
            return this;
        }

        public StateContainer<O, S> build() {
            return new StateContainer<>(owner, properties);
        }
    }
}
