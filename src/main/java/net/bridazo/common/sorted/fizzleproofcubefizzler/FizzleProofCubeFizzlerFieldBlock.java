/*
 * Defines the fizzle-proof field, a two-block-tall block with no shape, whose axis and rotated
 * flag fix the thin plane it fills between two emitters. The static isInsideField turns that plane
 * into a box and is shared with the emitter block. On any neighbour change, the field becomes air
 * unless both neighbours along its axis are matching field blocks or emitters facing into it.
 */
package net.bridazo.common.sorted.fizzleproofcubefizzler;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.bridazo.common.blocks.DoubleBlock;
import net.bridazo.common.sorted.mss.MoralitySensorEmitterBlock;

public class FizzleProofCubeFizzlerFieldBlock extends DoubleBlock {
	public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.field_208148_A;
	public static final BooleanProperty ROTATED = BooleanProperty.func_177716_a("rotated");
	
	public FizzleProofCubeFizzlerFieldBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		func_180632_j(field_176227_L.func_177621_b().func_206870_a(AXIS, Direction.Axis.X).func_206870_a(ROTATED, false).func_206870_a(HALF, DoubleBlockHalf.LOWER));
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(AXIS, ROTATED, HALF);
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The shape is empty, so the block can't be hit or collided with; containment is tested
		// with isInsideField instead.
		return VoxelShapes.func_197880_a();
	}
	
	@Override
	public Direction getUpperDirection(BlockState state) {
		return MoralitySensorEmitterBlock.upperDirection(state.func_177229_b(AXIS), state.func_177229_b(ROTATED));
	}
	
	public boolean isInsideField(AxisAlignedBB box, BlockPos pos, BlockState state) {
		return isInsideField(box, pos, state.func_177229_b(AXIS), getUpperDirection(state));
	}
	
	/**
	 * the field is a plane 2/16 thick through the middle of the block, along the beam and the upper direction
	 */
	public static boolean isInsideField(AxisAlignedBB box, BlockPos pos, Direction.Axis beamAxis, Direction upDirection) {
		double[] min = {0, 0, 0};
		double[] max = {1, 1, 1};
		// The box starts as the whole block, and every axis that is neither the beam axis nor the
		// up axis is narrowed to the middle 2/16.
		for(Direction.Axis axis : Direction.Axis.values())
			if(axis != beamAxis && axis != upDirection.func_176740_k())
			{
				// Example: with beam axis X and up direction UP, only Z is narrowed, giving 0..1
				// on X and Y and 7/16..9/16 on Z; if beamAxis equals the up axis, two axes are
				// narrowed and the field becomes a thin bar.
				min[axis.ordinal()] = 7 / 16d;
				max[axis.ordinal()] = 9 / 16d;
			}
		// The box is moved to the block's position and must overlap the given box, not contain it;
		// faces that only touch do not count.
		return new AxisAlignedBB(min[0], min[1], min[2], max[0], max[1], max[2]).func_186670_a(pos).func_72326_a(box);
	}
	
	/**
	 * the field goes when a block beside it along the beam is no longer part of it
	 */
	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
		// For AXIS X the positive direction is east, so the blocks to the east and west are
		// checked.
		Direction positive = Direction.func_211699_a(state.func_177229_b(AXIS), Direction.AxisDirection.POSITIVE);
		if(!isValidConnection(state, world.func_180495_p(pos.func_177972_a(positive)), positive) ||
				!isValidConnection(state, world.func_180495_p(pos.func_177972_a(positive.func_176734_d())), positive.func_176734_d()))
			world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}
	
	private boolean isValidConnection(BlockState state, BlockState neighbor, Direction direction) {
		// A neighbouring field links only if it has the same axis and the same half, so an upper
		// field never joins a lower one.
		if(neighbor.func_177230_c() instanceof FizzleProofCubeFizzlerFieldBlock)
			return neighbor.func_177229_b(AXIS) == state.func_177229_b(AXIS) && neighbor.func_177229_b(HALF) == state.func_177229_b(HALF);
		// An emitter links only if it faces back toward this block and sits in the same half.
		if(neighbor.func_177230_c() instanceof FizzleProofCubeFizzlerEmitterBlock)
			return neighbor.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.FACING) == direction.func_176734_d() && neighbor.func_177229_b(HALF) == state.func_177229_b(HALF);
		// Any other block, air included, breaks the field.
		return false;
	}
}
