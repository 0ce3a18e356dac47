/*
 * Tests the fizzle-proof cube fizzler on the z = 0 row of a fresh `false` world for each test.
 * `place` uses the emitter item from a player with a given yaw on top of block (x,0,0), and `pair`
 * sets up two emitters facing each other. `open`, `anyField` and `active` read back block states,
 * and `indicator` places a shared `AntlineIndicatorBlock` state. Each test then ticks the world
 * and checks the fields, the emitters' `ACTIVE` property, the sounds played and whether cubes
 * fizzle.
 */
package net.bridazo.common.sorted.fizzleproofcubefizzler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.bridazo.common.sorted.antline.indicator.AntlineIndicatorBlock;
import net.bridazo.common.sorted.cube.fizzleproof.FizzleProofCube;
import net.bridazo.core.init.SoundInit;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.selnetor.init.BlockInit;
import net.selnetor.init.EntityInit;
import net.selnetor.init.ItemInit;

public class FizzleProofCubeFizzlerTest {
	/**
	 * A single block built in `load` after `ModLoader.load` and shared by every test; it is
	 * constructed directly rather than taken from the registry.
	 */
	private static Block indicator;
	private World world;
	
	@BeforeAll
	static void load() {
		ModLoader.load();
		indicator = new AntlineIndicatorBlock(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m));
	}
	
	@BeforeEach
	void newWorld() {
		// Gives each test its own world; some tests also call this partway through to start over
		// with an empty world.
		world = new World(false);
	}
	
	private void place(int x, float yaw) {
		PlayerEntity player = new PlayerEntity(world);
		// The placed emitter's facing follows this yaw. The tests rely on 90 giving `EAST`, and on
		// 0 giving `NORTH` on the upper half.
		player.field_70177_z = yaw;
		Item item = ItemInit.FIZZLE_PROOF_CUBE_FIZZLER_EMITTER.get();
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
		item.func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(null, Direction.UP, new BlockPos(x, 0, 0), false)));
	}
	
	/** emitters at x=0 facing east and at x=d facing west */
	private void pair(int d) {
		place(0, 90);
		place(d, -90);
	}
	
	private BlockState at(int x, int y) {
		return world.func_180495_p(new BlockPos(x, y, 0));
	}
	
	private boolean open(int d) {
		// Only the blocks strictly between the emitters are checked, in two rows. For d = 16 that
		// is x 1..15 at y 0 and 1, 30 blocks, each of which must be a field on axis `X` with
		// `LOWER` at y 0 and `UPPER` at y 1.
		for(int x = 1; x < d; x++)
			for(int y = 0; y < 2; y++)
				if(at(x, y).func_177230_c() != BlockInit.FIZZLE_PROOF_CUBE_FIZZLER_FIELD.get() || at(x, y).func_177229_b(FizzleProofCubeFizzlerFieldBlock.AXIS) != Direction.Axis.X
						|| at(x, y).func_177229_b(FizzleProofCubeFizzlerFieldBlock.HALF) != (y == 0 ? DoubleBlockHalf.LOWER : DoubleBlockHalf.UPPER))
					return false;
		return true;
	}
	
	private boolean anyField() {
		// x runs up to 17 so that even the widest pair tried, 17 apart, is covered.
		for(int x = 1; x <= 17; x++)
			if(at(x, 0).func_177230_c() instanceof FizzleProofCubeFizzlerFieldBlock || at(x, 1).func_177230_c() instanceof FizzleProofCubeFizzlerFieldBlock)
				return true;
		return false;
	}
	
	private boolean active(int x) {
		// Reads the lower half only; x must hold an emitter, or the property lookup fails.
		return at(x, 0).func_177229_b(FizzleProofCubeFizzlerEmitterBlock.ACTIVE);
	}
	
	private void indicator(int x, int y, int z, boolean active) {
		// The state is placed with flag 3.
		world.func_180501_a(new BlockPos(x, y, z), indicator.func_176223_P().func_206870_a(AntlineIndicatorBlock.ACTIVE, active), 3);
	}
	
	private void tick() {
		world.func_72835_b(() -> true);
	}
	
	private FizzleProofCube cube(double x, double z, double dx, double dz) {
		FizzleProofCube cube = EntityInit.FIZZLE_PROOF_CUBE.get().func_200721_a(world);
		cube.func_70107_b(x, 0, z);
		cube.func_213293_j(dx, 0, dz);
		world.func_217376_c(cube);
		return cube;
	}
	
	@Test
	void placingFacesThePlayerWithBothHalvesAndBreakingEitherHalfRemovesTheOther() {
		place(0, 90);
		place(3, 0);
		assertEquals(Direction.EAST, at(0, 0).func_177229_b(FizzleProofCubeFizzlerEmitterBlock.FACING));
		assertEquals(Direction.NORTH, at(3, 1).func_177229_b(FizzleProofCubeFizzlerEmitterBlock.FACING));
		assertEquals(DoubleBlockHalf.LOWER, at(0, 0).func_177229_b(FizzleProofCubeFizzlerEmitterBlock.HALF));
		assertEquals(DoubleBlockHalf.UPPER, at(0, 1).func_177229_b(FizzleProofCubeFizzlerEmitterBlock.HALF));
		// Breaking the upper half of one emitter and the lower half of the other must leave air at
		// the remaining half of each.
		world.func_175655_b(new BlockPos(0, 1, 0), true);
		world.func_175655_b(new BlockPos(3, 0, 0), true);
		assertSame(Blocks.field_150350_a, at(0, 0).func_177230_c());
		assertSame(Blocks.field_150350_a, at(3, 1).func_177230_c());
	}
	
	@Test
	void emittersFacingEachOther16ApartOpenATwoHighFieldWithTheSoundAtTheMiddle() {
		pair(16);
		tick();
		assertTrue(open(16));
		assertTrue(active(0) && active(16));
		assertEquals(1, world.playedSounds.size());
		assertSame(SoundInit.FIZZLER_ACTIVATE.get(), world.playedSounds.get(0).sound);
		// Exactly one activate sound plays, positioned at (8,0,0), halfway between emitters at 0
		// and 16.
		assertEquals(new BlockPos(8, 0, 0), world.playedSounds.get(0).pos);
	}
	
	@Test
	void aBlockInTheWayAWrongFacingOrAGapOver16OpensNothing() {
		pair(5);
		// Stone at (2,1,0) blocks only the upper row, and that is enough to stop the field opening
		// anywhere.
		world.func_180501_a(new BlockPos(2, 1, 0), Blocks.field_150348_b.func_176223_P(), 3);
		tick();
		assertFalse(anyField());
		newWorld();
		place(0, 90);
		// Both emitters face east, so neither faces the other.
		place(5, 90);
		tick();
		assertFalse(anyField());
		newWorld();
		pair(17);
		tick();
		// At 17 apart there is no field, no active emitter and no sound.
		assertFalse(anyField() || active(0) || !world.playedSounds.isEmpty());
	}
	
	@Test
	void indicatorsBesideEitherEmitterOpenWhenAllActiveAndCloseWhenAnyIsInactive() {
		pair(5);
		indicator(0, 0, 1, true);
		// While one of the two indicators is inactive, nothing opens and no sound plays. Once both
		// are active, the field opens.
		indicator(6, 1, 1, false);
		tick();
		assertFalse(anyField() || !world.playedSounds.isEmpty());
		indicator(6, 1, 1, true);
		tick();
		assertTrue(open(5));
		// Adding an inactive indicator at (-1,1,-1) closes the field, turns off both emitters and
		// plays the deactivate sound last.
		indicator(-1, 1, -1, false);
		tick();
		assertFalse(anyField() || active(0) || active(5));
		assertSame(SoundInit.FIZZLER_DEACTIVATE.get(), world.playedSounds.get(world.playedSounds.size() - 1).sound);
	}
	
	@Test
	void breakingAnEmitterRemovesItsField() {
		pair(5);
		tick();
		world.func_175655_b(new BlockPos(0, 0, 0), true);
		tick();
		assertFalse(anyField());
		// The emitter left at x = 5 must also switch off once its partner is broken.
		assertFalse(active(5), "the emitter left behind still counts as an open field");
	}
	
	@Test
	void aCubeFizzlesPassingThroughInOneTickButNotBesideOrAtAClosedFizzler() {
		pair(5);
		indicator(0, 0, 1, true);
		tick();
		// Starts at z = -1 moving 3 along z, so it crosses the field row within one tick. The cube
		// beside it starts at z = 0 and moves only along x.
		FizzleProofCube through = cube(2.5, -1, 0, 3);
		FizzleProofCube beside = cube(1.5, 0, 1, 0);
		tick();
		assertTrue(through.isFizzling());
		assertFalse(beside.isFizzling());
		indicator(0, 0, 1, false);
		tick();
		// After the indicator goes inactive and the world ticks, the same crossing must not cause
		// fizzling.
		FizzleProofCube closed = cube(2.5, -1, 0, 3);
		tick();
		assertFalse(closed.isFizzling());
	}
}
