// Stand-in for Minecraft 1.16.5's Property: a named block state property; equal by name and values.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public Collection<T> func_177700_c() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Property && name.equals(((Property<?>) o).name) && values.equals(((Property<?>) o).values);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
