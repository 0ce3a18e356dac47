// Stand-in for Minecraft 1.16.5's BlockItem: places its block, shows its block's tooltip.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext useContext) {
        BlockItemUseContext context = new BlockItemUseContext(useContext);
        BlockState state = context.func_196011_b() ? block.func_196258_a(context) : null;
        if (state == null) {
            return ActionResultType.FAIL;
        }
        World world = context.func_195991_k();
        world.func_180501_a(context.func_195995_a(), state, 11);
        block.func_180633_a(world, context.func_195995_a(), state, context.func_195999_j(), context.func_195996_i());
        // The stack shrinks even for a creative player and no sound plays; Minecraft skips the
        // shrink in creative mode and plays the place sound.
        context.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        block.func_190948_a(stack, world, tooltip, flag);
    }
}
