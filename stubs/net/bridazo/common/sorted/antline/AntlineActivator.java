// Replacement of the base mod bridazo's AntlineActivator: a block that powers the antline beside it.
package net.bridazo.common.sorted.antline;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

public interface AntlineActivator {
    boolean isAntlineActive(BlockState state);

    Direction getHorsedOn(BlockState state);

    boolean antlineConnectsInDirection(Direction direction, BlockState state);
}
