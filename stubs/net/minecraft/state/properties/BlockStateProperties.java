// Stand-in for Minecraft 1.16.5's BlockStateProperties: the properties the add-on uses.
package net.minecraft.state.properties;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> field_208148_A = EnumProperty.func_177709_a("axis", Direction.Axis.class);
    public static final EnumProperty<DoubleBlockHalf> field_208163_P = EnumProperty.func_177709_a("half", DoubleBlockHalf.class);
    /**
     * The game's order starts with NORTH.
     */
    public static final DirectionProperty field_208155_H = DirectionProperty.func_196962_a("facing", Direction.values());
}
