// Stand-in for Minecraft 1.16.5's DoubleBlockHalf.
package net.minecraft.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER
}
