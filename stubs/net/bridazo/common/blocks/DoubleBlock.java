// Replacement of the base mod bridazo's DoubleBlock: a two-block tall block whose halves are placed and go together.
package net.bridazo.common.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class DoubleBlock extends Block {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;

    public DoubleBlock(Properties properties) {
        super(properties);
    }

    public abstract Direction getUpperDirection(BlockState state);

    public BlockPos getOtherHalfPos(BlockState state, BlockPos pos) {
        Direction up = getUpperDirection(state);
        return pos.func_177972_a(state.func_177229_b(HALF) == DoubleBlockHalf.LOWER ? up : up.func_176734_d());
    }

    /** Notifies the neighbours of both halves. */
    public void updateAllNeighbors(World world, BlockPos pos, BlockState state) {
        world.func_195593_d(pos, this);
        world.func_195593_d(getOtherHalfPos(state, pos), this);
    }

    /** Sets a property on both halves, without notifying: callers update the neighbours after. */
    public <T extends Comparable<T>, V extends T> void setBlockStateValue(Property<T> property, V value, BlockState state, World world, BlockPos pos) {
        BlockPos otherPos = getOtherHalfPos(state, pos);
        BlockState other = world.func_180495_p(otherPos);
        world.func_180501_a(pos, state.func_206870_a(property, value), 2);
        if (other.func_177230_c() == this) {
            world.func_180501_a(otherPos, other.func_206870_a(property, value), 2);
        }
    }

    /** The state to place, or null when the upper half has no room. */
    @Nullable
    public BlockState placementState(BlockState state, BlockItemUseContext context) {
        BlockPos upperPos = context.func_195995_a().func_177972_a(getUpperDirection(state));
        return context.func_195991_k().func_180495_p(upperPos).func_185904_a().func_76222_j() ? state : null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        world.func_180501_a(pos.func_177972_a(getUpperDirection(state)), state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public void func_196243_a_(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        super.func_196243_a_(state, world, pos, newState, isMoving);
        if (newState.func_177230_c() != this) {
            BlockPos otherPos = getOtherHalfPos(state, pos);
            BlockState other = world.func_180495_p(otherPos);
            if (other.func_177230_c() == this && other.func_177229_b(HALF) != state.func_177229_b(HALF)) {
                world.func_180501_a(otherPos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }
}
