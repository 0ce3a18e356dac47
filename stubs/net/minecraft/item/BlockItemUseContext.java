// Stand-in for Minecraft 1.16.5's BlockItemUseContext: where a block would be placed, and how the player looks.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos placePos;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195999_j(), context.func_221531_n(), new net.minecraft.util.math.BlockRayTraceResult(null, context.func_196000_l(), context.func_195995_a(), false));
        BlockPos clicked = context.func_195995_a();
        this.placePos = context.func_195991_k().func_180495_p(clicked).func_185904_a().func_76222_j() ? clicked : clicked.func_177972_a(context.func_196000_l());
    }

    @Override
    public BlockPos func_195995_a() {
        return placePos;
    }

    public boolean func_196011_b() {
        return func_195991_k().func_180495_p(placePos).func_185904_a().func_76222_j();
    }

    /** getNearestLookingDirection: from the player's pitch, else its yaw. */
    public Direction func_196010_d() {
        float pitch = func_195999_j().field_70125_A;
        return pitch > 45 ? Direction.DOWN : pitch < -45 ? Direction.UP : Direction.func_176733_a(func_195999_j().field_70177_z);
    }
}
