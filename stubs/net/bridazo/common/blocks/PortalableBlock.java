// Replacement of the base mod bridazo's PortalableBlock: whether a portal may be shot on a face.
package net.bridazo.common.blocks;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

public interface PortalableBlock {
    boolean isPortalableOnFace(BlockState state, Direction face);
}
