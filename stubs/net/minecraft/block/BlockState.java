// Stand-in for Minecraft 1.16.5's BlockState: a block with property values, equal by value.
package net.minecraft.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(values);
    }

    public Block func_177230_c() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    /**
     * Each call builds a new state and accepts any value of the right type, while Minecraft
     * returns its one cached state and throws for a value the property does not allow.
     */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public Material func_185904_a() {
        return block.field_149764_J;
    }

    public int func_185911_a(IBlockReader world, BlockPos pos, Direction direction) {
        return block.func_180656_a(this, world, pos, direction);
    }

    public FluidState func_204520_s() {
        return block.func_204507_t(this);
    }

    @Override
    public boolean equals(Object o) {
        // Here, states are equal when their block and values match; Minecraft keeps one shared
        // instance per combination and compares states by identity.
        return o instanceof BlockState && block == ((BlockState) o).block && values.equals(((BlockState) o).values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return "Block{" + block.getRegistryName() + "}" + values;
    }
}
