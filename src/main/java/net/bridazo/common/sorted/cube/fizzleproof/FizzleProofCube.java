/*
 * A cube entity that detects fizzle-proof-cube fizzlers by sweeping the space an entity covered
 * since its previous position. checkForFizzlers joins the entity's current box with its box at the
 * old position, then visits every block position inside that union. For each position it asks the
 * field or emitter block there whether the swept box lies in its field, and calls
 * onTouchingFizzler for each hit. The check is skipped while the cube is already fizzling. Picking
 * the entity yields a fizzle proof cube item.
 */
package net.bridazo.common.sorted.cube.fizzleproof;

import java.util.stream.Stream;

import net.selnetor.init.ItemInit;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.bridazo.common.sorted.cube.Cube;
import net.bridazo.common.sorted.fizzleproofcubefizzler.FizzleProofCubeFizzlerEmitterBlock;
import net.bridazo.common.sorted.fizzleproofcubefizzler.FizzleProofCubeFizzlerFieldBlock;
import net.bridazo.core.util.ModUtil;

public class FizzleProofCube extends Cube {
	public FizzleProofCube(EntityType<? extends LivingEntity> entityType, World level)
	{
		super(entityType, level);
	}
	
	public boolean shouldCheckForFizzlers() {
		return !isFizzling();
	}
	
	/**
	 * The box, old position and world all come from the entity argument, not from this cube.
	 */
	public void checkForFizzlers(Entity entity) {
		if(!shouldCheckForFizzlers())
			return;
		AxisAlignedBB oldBox = boundingBoxAtPos(entity, ModUtil.getOldPos(entity));
		// Using the union of the old and current boxes means a fast-moving entity still meets a
		// fizzler it passed between two ticks.
		AxisAlignedBB movementBox = entity.func_174813_aQ()
				.func_111270_a(oldBox);
		Stream<BlockPos> collidedPositions = BlockPos.func_239581_a_(movementBox);
		collidedPositions.forEach(pos -> {
			BlockState state = entity.field_70170_p.func_180495_p(pos);
			
			// onTouchingFizzler can run once per matching block, so several times in one call.
			if(isInsideFizzleProofCubeFizzler(pos, state, movementBox)) {
				onTouchingFizzler();
			}
		});
	}
	
	/**
	 * Only the two fizzler block types can report a hit; any other block counts as outside.
	 */
	private boolean isInsideFizzleProofCubeFizzler(BlockPos pos, BlockState state, AxisAlignedBB box) {
		Block block = state.func_177230_c();
		if(block instanceof FizzleProofCubeFizzlerFieldBlock) {
			return ((FizzleProofCubeFizzlerFieldBlock) block).isInsideField(box, pos, state);
		}
		else if(block instanceof FizzleProofCubeFizzlerEmitterBlock) {
			return ((FizzleProofCubeFizzlerEmitterBlock) block).isInsideField(box, pos, state);
		}
		return false;
	}
	
	@Override
	public void onTouchingFizzler() {
		super.onTouchingFizzler();
	}
	
	@Override
	public ItemStack getPickedResult(RayTraceResult target) {
		return new ItemStack(ItemInit.FIZZLE_PROOF_CUBE.get());
	}
}
