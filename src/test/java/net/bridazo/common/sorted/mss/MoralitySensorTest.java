/*
 * Tests the morality sensor emitter pair, its field and its tile entity, in a fresh `false` world
 * with a player added for each test. `place` and `pair` set emitters along a row of fixed z;
 * afterwards the player holds a wrench and stands 3 blocks north of that row. `walk` teleports an
 * entity to x = 2.5 at each given z and ticks once per step. `assertSensor` checks columns x 0..4
 * at heights 0 and 1 for open and powered. The tests drive the pair by walking, wrench and sneak
 * clicks, indicators, redstone, broken blocks and save/load.
 */
package net.bridazo.common.sorted.mss;

import static org.junit.jupiter.api.Assertions.*;

import net.bridazo.common.items.WrenchItem;
import net.bridazo.common.sorted.antline.indicator.AntlineIndicatorBlock;
import net.bridazo.common.sorted.mss.MoralitySensorEmitterTileEntity.DetectionMode;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.selnetor.init.BlockInit;
import net.selnetor.init.EntityInit;
import net.selnetor.init.ItemInit;
import net.selnetor.init.SoundInit;
import net.selnetor.init.TileEntityTypeInit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MoralitySensorTest {
    /**
     * One crossing of the z = 0 row at x = 2.5, from z = -1.5 to 2.5 in steps of about one block.
     * `BACK` is the same path reversed.
     */
    private static final double[] FORTH = {-1.5, -0.4, 0.5, 1.4, 2.5};
    private static final double[] BACK = {2.5, 1.4, 0.5, -0.4, -1.5};
    /**
     * Both are taken from the registry in `load`, so they are set only after `ModLoader.load`.
     */
    private static Block emitter;
    private static MoralitySensorFieldBlock field;
    /** Like a repeater north of what it powers: the signal is asked for with the side facing it, north. */
    private static final Block REPEATER = new Block(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m)) {
        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
            // Returns 15 only when asked with `NORTH` and 0 for every other side. The test places
            // it at (0,0,-1), next to the near emitter's lower half.
            return side == Direction.NORTH ? 15 : 0;
        }
    };
    private World world;
    private PlayerEntity player;

    @BeforeAll
    static void load() {
        ModLoader.load();
        emitter = BlockInit.MORALITY_SENSOR_EMITTER.get();
        field = (MoralitySensorFieldBlock) BlockInit.MORALITY_SENSOR_FIELD.get();
    }

    @BeforeEach
    void setUp() {
        world = new World(false);
        player = new PlayerEntity(world);
        // The player is in the world, so `walk` can move it through the field between ticks.
        world.func_217376_c(player);
    }

    private static BlockPos p(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    private BlockState at(int x, int y, int z) {
        return world.func_180495_p(p(x, y, z));
    }

    private void place(int x, int z, float yaw) {
        Item item = ItemInit.MORALITY_SENSOR_EMITTER.get();
        // Facing follows the yaw: 90 gives an `EAST` emitter and -90 a `WEST` one, as the
        // placement test asserts.
        player.field_70177_z = yaw;
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        item.func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(null, Direction.UP, p(x, 0, z), false)));
        // After each placement the player swaps to a wrench, which the click helpers rely on. It
        // then stands at x = 2.5, three blocks north of the row, outside the field until walked.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new WrenchItem(new Item.Properties())));
        player.func_70107_b(2.5, 0, z - 3);
    }

    /** Emitters at (0,0,z) facing east and (dist,0,z) facing west; the player stands aside holding a wrench. */
    private void pair(int dist, int z) {
        place(0, z, 90);
        place(dist, z, -90);
    }

    private void openPair() {
        pair(4, 0);
        // The field appears only on the tick after placement, so one tick is needed before the
        // pair counts as open.
        tick(1);
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++)
            world.func_72835_b(() -> true);
    }

    private void walk(Entity entity, double... zs) {
        for (double z : zs) {
            // x is always 2.5, the middle column between emitters at 0 and 4; only z changes, one
            // tick per position.
            entity.func_70107_b(2.5, 0, z);
            tick(1);
        }
    }

    private long bells() {
        // Counts only bell sounds among everything the world has played.
        return world.playedSounds.stream().filter(s -> s.sound == SoundInit.MORALITY_SENSOR_BELL.get()).count();
    }

    private MoralitySensorEmitterTileEntity tile() {
        // The tile entity exists only under the lower half of the x = 0 emitter; the placement
        // test asserts the other three halves have none.
        return (MoralitySensorEmitterTileEntity) world.func_175625_s(p(0, 0, 0));
    }

    private String click(int x, int y, boolean sneak) {
        // The sneak flag is set for this single click and cleared afterwards, so later clicks do
        // not sneak.
        player.func_226284_e_(sneak);
        BlockPos pos = p(x, y, 0);
        emitter.func_225533_a_(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult(null, Direction.UP, pos, false));
        player.func_226284_e_(false);
        return lastMessage();
    }

    private String lastMessage() {
        // Fails with an index error if no message has been shown yet, so it must only follow an
        // action that sends one.
        return player.shownMessages.get(player.shownMessages.size() - 1).getString();
    }

    /** Emitters at x = 0 and 4 and the field between, y = 0..1 */
    private void assertSensor(int z, boolean open, boolean red) {
        for (int x = 0; x <= 4; x++) {
            for (int y = 0; y <= 1; y++) {
                BlockState s = at(x, y, z);
                String where = x + "," + y + "," + z;
                // Emitter columns must match `open` in `ACTIVE` and, only when open, match `red`
                // in `POWERED`. Columns between must be field blocks with matching `POWERED` when
                // open, and anything but a field block when closed.
                if (x == 0 || x == 4) {
                    assertEquals(open, s.func_177229_b(MoralitySensorEmitterBlock.ACTIVE), "active " + where);
                    if (open) assertEquals(red, s.func_177229_b(MoralitySensorEmitterBlock.POWERED), "powered " + where);
                } else if (open) {
                    assertSame(field, s.func_177230_c(), where);
                    assertEquals(red, s.func_177229_b(MoralitySensorFieldBlock.POWERED), "powered " + where);
                } else {
                    assertNotSame(field, s.func_177230_c(), where);
                }
            }
        }
    }

    @Test
    void placingFacesThePlayerPlacesBothHalvesAndOneTileEntityPerPair() {
        pair(4, 0);
        assertEquals(Direction.EAST, at(0, 0, 0).func_177229_b(MoralitySensorEmitterBlock.FACING));
        assertEquals(DoubleBlockHalf.UPPER, at(0, 1, 0).func_177229_b(MoralitySensorEmitterBlock.HALF));
        assertEquals(Direction.WEST, at(4, 1, 0).func_177229_b(MoralitySensorEmitterBlock.FACING));
        assertNotNull(tile());
        assertNull(world.func_175625_s(p(0, 1, 0)));
        assertNull(world.func_175625_s(p(4, 0, 0)));
        world.func_175655_b(p(4, 1, 0), true);
        assertSame(Blocks.field_150350_a, at(4, 0, 0).func_177230_c());
    }

    @Test
    void emittersUpTo16ApartOpenATwoHighFieldOnTheNextTick() {
        pair(16, 0);
        // A second pair 17 apart at z = 5 must get no field and stay inactive.
        pair(17, 5);
        // Before the first tick the middle of the 16-wide gap is still air.
        assertSame(Blocks.field_150350_a, at(8, 0, 0).func_177230_c());
        tick(1);
        for (int x = 1; x < 16; x++) {
            assertEquals(DoubleBlockHalf.LOWER, at(x, 0, 0).func_177229_b(MoralitySensorFieldBlock.HALF));
            assertEquals(DoubleBlockHalf.UPPER, at(x, 1, 0).func_177229_b(MoralitySensorFieldBlock.HALF));
        }
        assertTrue(at(16, 1, 0).func_177229_b(MoralitySensorEmitterBlock.ACTIVE));
        assertSame(Blocks.field_150350_a, at(1, 0, 5).func_177230_c());
        assertFalse(at(0, 0, 5).func_177229_b(MoralitySensorEmitterBlock.ACTIVE));
    }

    @Test
    void playersModeTogglesOncePerFullCrossingWithTheBell() {
        openPair();
        // A baseline, so only bells caused by the walk are counted.
        long bells = bells();
        walk(player, FORTH);
        assertSensor(0, true, true);
        assertEquals(bells + 1, bells());
        // The last sound played has pitch 1.0.
        assertEquals(1.0F, world.playedSounds.get(world.playedSounds.size() - 1).pitch);
        // This path dips from z 2.5 to -0.4 and back without finishing a crossing, then idles; the
        // powered state must not change.
        walk(player, 2.5, 1.4, 0.5, -0.4, 0.5, 1.4, 2.5, 2.5, 2.5, 2.5, 2.5, 2.5, 2.5);
        assertSensor(0, true, true);
        walk(player, BACK);
        assertSensor(0, true, false);
        assertEquals(bells + 2, bells());
    }

    @Test
    void entitiesModeTogglesOnceWhenAMobLeavesTheBeamAndIgnoresPlayers() {
        openPair();
        // The same call the wrench test checks; it switches the detection mode to `ENTITIES`,
        // after which the player's crossing changes nothing.
        emitter.func_196270_a(at(0, 0, 0), world, p(0, 0, 0), player);
        walk(player, FORTH);
        assertSensor(0, true, false);
        Entity cube = EntityInit.SMALL_CUBE.get().func_200721_a(world);
        world.func_217376_c(cube);
        // A small cube walks from -1.5 to 2.5 and flips the pair to powered once. Eight idle ticks
        // must not flip it again.
        walk(cube, -1.5, 0.5, 2.5);
        assertSensor(0, true, true);
        tick(8);
        assertSensor(0, true, true);
    }

    @Test
    void wrenchOnEitherEmitterTogglesEnabledAndDetectionModeAndTellsThePlayer() {
        openPair();
        // Clicking the far emitter's upper half disables the pair, and the field closes after a
        // tick. Clicking the near lower half re-enables it with no tick needed.
        assertTrue(click(4, 1, false).endsWith("disabled"));
        tick(1);
        assertSensor(0, false, false);
        assertTrue(click(0, 0, false).endsWith("enabled"));
        assertSensor(0, true, false);
        emitter.func_196270_a(at(4, 0, 0), world, p(4, 0, 0), player);
        assertEquals(DetectionMode.ENTITIES, tile().getDetectionMode());
        assertTrue(lastMessage().endsWith("ENTITIES"));
        // With an empty hand the click returns `PASS` even with a null hit result, and the pair
        // stays enabled.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertEquals(ActionResultType.PASS, emitter.func_225533_a_(at(0, 0, 0), world, p(0, 0, 0), player, Hand.MAIN_HAND, null));
        assertTrue(tile().isEnabled());
    }

    @Test
    void sneakRightClickTogglesRedGreenAndKeepsItAsTheDefault() {
        openPair();
        // A sneak click on the far upper half makes red the default and powers the pair at once. A
        // crossing flips it off, and placing the block from the reset test at (0,0,-1) brings back
        // the red default.
        assertTrue(click(4, 1, true).contains("red"));
        assertSensor(0, true, true);
        walk(player, FORTH);
        assertSensor(0, true, false);
        world.func_180501_a(p(0, 0, -1), Blocks.field_150451_bX.func_176223_P(), 3);
        tick(1);
        assertSensor(0, true, true);
    }

    @Test
    void antlineIndicatorsBesideEitherEmitterDecideWhetherItIsEnabled() {
        openPair();
        // The default state of a freshly built indicator block serves as the inactive one;
        // `ACTIVE` set to true gives the active one.
        BlockState off = new AntlineIndicatorBlock(AbstractBlock.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151665_m)).func_176223_P();
        // (4,0,1) sits beside the far emitter's lower half, and (0,1,-1), used below, beside the
        // near emitter's upper half.
        world.func_180501_a(p(4, 0, 1), off, 3);
        tick(1);
        assertSensor(0, false, false);
        world.func_180501_a(p(4, 0, 1), off.func_206870_a(AntlineIndicatorBlock.ACTIVE, true), 3);
        tick(1);
        assertSensor(0, true, false);
        world.func_180501_a(p(0, 1, -1), off, 3);
        tick(1);
        assertSensor(0, false, false);
        world.func_175655_b(p(0, 1, -1), false);
        tick(1);
        assertSensor(0, true, false);
        walk(player, FORTH);
        assertSensor(0, true, true);
        // With an active indicator still beside the far emitter, the wrench's disable leaves the
        // field open, and the walk back still toggles it off.
        assertTrue(click(0, 0, false).endsWith("disabled"));
        tick(1);
        walk(player, BACK);
        assertSensor(0, true, false);
    }

    @Test
    void redstoneIntoEitherEmitterResetsThePairToItsDefault() {
        openPair();
        walk(player, FORTH);
        // `REPEATER` gives 15 when asked from the north, which resets the pair to its default,
        // unpowered. After it is removed, a walk back powers the pair again, and a block at
        // (5,1,0), east of the far upper half, resets it once more.
        world.func_180501_a(p(0, 0, -1), REPEATER.func_176223_P(), 3);
        tick(1);
        assertSensor(0, true, false);
        world.func_175655_b(p(0, 0, -1), false);
        walk(player, BACK);
        assertSensor(0, true, true);
        world.func_180501_a(p(5, 1, 0), Blocks.field_150451_bX.func_176223_P(), 3);
        tick(1);
        assertSensor(0, true, false);
    }

    @Test
    void aBrokenOrReplacedFieldBlockShutsTheSensorDown() {
        pair(4, 0);
        pair(4, 5);
        tick(1);
        // Breaking the upper field block at (2,1,0) closes pair 0 without any tick. Replacing
        // (2,0,5) with stone closes pair 5 after one tick.
        world.func_175655_b(p(2, 1, 0), true);
        assertSensor(0, false, false);
        world.func_180501_a(p(2, 0, 5), Blocks.field_150348_b.func_176223_P(), 3);
        tick(1);
        assertSensor(5, false, false);
        for (int x = 1; x <= 4; x++)
            world.func_180501_a(p(x, 0, 10), field.func_176223_P(), 2);
        world.func_175655_b(p(1, 0, 10), true);
        for (int x = 2; x <= 4; x++)
            assertNotSame(field, at(x, 0, 10).func_177230_c(), "x " + x);
    }

    @Test
    void enabledDefaultAndModeSurviveSaveAndLoad() {
        openPair();
        // Sets red as the default, switches to `ENTITIES` and then disables, so all three saved
        // values differ from a new tile's.
        click(0, 0, true);
        emitter.func_196270_a(at(0, 0, 0), world, p(0, 0, 0), player);
        click(0, 0, false);
        CompoundNBT nbt = tile().func_189515_b(new CompoundNBT());
        MoralitySensorEmitterTileEntity loaded = TileEntityTypeInit.MORALITY_SENSOR_EMITTER.get().func_200968_a();
        loaded.func_230337_a_(at(0, 0, 0), nbt);
        assertFalse(loaded.isEnabled());
        assertEquals(DetectionMode.ENTITIES, loaded.getDetectionMode());
        assertTrue(loaded.func_189515_b(new CompoundNBT()).func_74767_n("defaultPowered"));
        // An unknown `detectionMode` string must load as `PLAYERS`.
        nbt.func_74778_a("detectionMode", "SOMETHING_ELSE");
        loaded.func_230337_a_(at(0, 0, 0), nbt);
        assertEquals(DetectionMode.PLAYERS, loaded.getDetectionMode());
    }

    @Test
    void fieldBlockFollowsPoweredRefusesPortalsAndReportsPlayersInside() {
        BlockState lower = field.func_176223_P();
        // `isAntlineActive` follows `POWERED`, and `isPortalableOnFace` is false on `SOUTH`.
        assertFalse(field.isAntlineActive(lower));
        assertTrue(field.isAntlineActive(lower.func_206870_a(MoralitySensorFieldBlock.POWERED, true)));
        assertFalse(field.isPortalableOnFace(lower, Direction.SOUTH));
        pair(4, 0);
        for (int x = 1; x <= 3; x++)
            world.func_180501_a(p(x, 0, 0), lower, 2);
        Entity cube = EntityInit.SMALL_CUBE.get().func_200721_a(world);
        cube.func_70107_b(2.5, 0, 0.5);
        field.func_196262_a(lower, world, p(2, 0, 0), cube);
        player.func_70107_b(2.5, 0, 0.0);
        field.func_196262_a(lower, world, p(2, 0, 0), player);
        assertFalse(at(4, 0, 0).func_177229_b(MoralitySensorEmitterBlock.ACTIVE));
        player.func_70107_b(2.5, 0, 0.5);
        field.func_196262_a(lower, world, p(2, 0, 0), player);
        assertSensor(0, true, false);
    }
}
