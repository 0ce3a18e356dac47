// Replacement of the base mod bridazo's IndicatorActivated: a testing element switched by the antline indicators beside it.
package net.bridazo.common.sorted.antline.indicator;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IndicatorActivated {
    static IndicatorInfo checkPositions(World world, List<BlockPos> positions) {
        boolean hasIndicators = false;
        boolean allActivated = true;
        for (BlockPos pos : positions) {
            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() instanceof AntlineIndicatorBlock) {
                hasIndicators = true;
                allActivated &= state.func_177229_b(AntlineIndicatorBlock.ACTIVE);
            }
        }
        return new IndicatorInfo(hasIndicators, hasIndicators && allActivated);
    }
}
