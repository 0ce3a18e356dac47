/*
 * Exercises cube items and entities in `World` instances built with `false` or `true`; the tests
 * expect fizzling and damping only in the `false` worlds. `spawn` creates, positions and adds a
 * cube, `tick` advances the world, and `tooltip` collects an item's tooltip as plain strings.
 * `Screen.controlKeyDown` is a static flag shared by every test; `releaseControl` clears it after
 * each one so a tooltip test that sets it cannot change another test's output.
 */
package net.bridazo.common.sorted.cube.axos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.bridazo.common.sorted.cube.Cube;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.selnetor.init.EntityInit;
import net.selnetor.init.ItemInit;

class CubeTest {
    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    @AfterEach
    void releaseControl() {
        // Static state: without this reset, a test run after the tooltip test would see the
        // control key still held.
        Screen.controlKeyDown = false;
    }

    /**
     * Returns the concrete cube type, so callers can use subclass methods such as `isFizzling`
     * without a cast.
     */
    private static <T extends Cube> T spawn(World world, EntityType<T> type, double x, double y, double z) {
        T cube = type.func_200721_a(world);
        cube.func_70107_b(x, y, z);
        world.func_217376_c(cube);
        return cube;
    }

    private static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One call advances the world by one tick; `tick(world, 0)` does nothing.
            world.func_72835_b(() -> true);
        }
    }

    private static List<String> tooltip(RegistryObject<Item> item) {
        List<ITextComponent> lines = new ArrayList<>();
        // The item is asked for its tooltip with a null world and the `NORMAL` flag; lines are
        // appended to `lines` in order.
        item.get().func_77624_a(new ItemStack(item.get()), null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines.stream().map(ITextComponent::getString).collect(Collectors.toList());
    }

    @Test
    void usingACubeItemSpawnsItsCube() {
        // Only spawn egg entries are used; any other registered item is skipped.
        for (RegistryObject<Item> entry : ItemInit.ITEMS.getEntries()) {
            if (!(entry.get() instanceof SpawnEggItem)) {
                continue;
            }
            World world = new World(false);
            PlayerEntity player = new PlayerEntity(world);
            ItemStack stack = new ItemStack(entry.get());
            player.func_184611_a(Hand.MAIN_HAND, stack);
            // Targets the top face of block (3,0,3), so the box below covers exactly the block
            // space above it, 3..4 by 1..2 by 3..4.
            entry.get().func_195939_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(null, Direction.UP, new BlockPos(3, 0, 3), false)));

            List<Entity> spawned = world.func_175674_a(player, new AxisAlignedBB(3, 1, 3, 4, 2, 4), null);
            // Exactly one entity must appear there, and its type's registry name must equal the
            // item's own id.
            assertEquals(1, spawned.size(), entry.getId().toString());
            assertEquals(entry.getId(), spawned.get(0).func_200600_R().getRegistryName());
            // The translation key is `item.bridazo.` plus the item's path, and the maximum stack
            // size is 1.
            assertEquals("item.bridazo." + entry.getId().func_110623_a(), entry.get().func_77667_c(stack));
            assertEquals(1, entry.get().func_77639_j());
        }
        assertEquals("Fire Cube", ItemInit.FIRE_CUBE.get().func_200295_i(new ItemStack(ItemInit.FIRE_CUBE.get())).getString());
        assertEquals("Fizzle-Proof Cube", ItemInit.FIZZLE_PROOF_CUBE.get().func_200295_i(new ItemStack(ItemInit.FIZZLE_PROOF_CUBE.get())).getString());
    }

    @Test
    void tooltipsAskForControlThenShowTheirInfo() {
        // Without control held, a tooltip has a single line: the hint asking for CTRL.
        assertEquals(1, tooltip(ItemInit.FIRE_CUBE).size());
        assertEquals("§7Hold §6CTRL§7 for info", tooltip(ItemInit.MORALITY_SENSOR_EMITTER).get(0));

        Screen.controlKeyDown = true;
        // With control held the small cube has 3 lines, so index 3 below is a fourth line that
        // only the fire, ice, xoko and null cubes add. The fizzle-proof cube's extra line sits at
        // index 4.
        assertEquals(3, tooltip(ItemInit.SMALL_CUBE).size());
        assertEquals("§7- Fizzles when touching §bwater§7", tooltip(ItemInit.FIRE_CUBE).get(3));
        assertEquals("§7- Fizzles when touching a §cFire Cube§7", tooltip(ItemInit.ICE_CUBE).get(3));
        assertTrue(tooltip(ItemInit.XOKO_CUBE).get(3).contains("Ember_Fox"));
        assertTrue(tooltip(ItemInit.NULL_CUBE).get(3).contains("Quiet_Owl"));
        assertEquals("§7- Only fizzles with §aFizzle-Proof Cube Fizzlers§7", tooltip(ItemInit.FIZZLE_PROOF_CUBE).get(4));
        assertEquals(6, tooltip(ItemInit.MORALITY_SENSOR_EMITTER).size());
    }

    @Test
    void pickBlockOnACubeGivesItsOwnItem() {
        World world = new World(false);
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            Entity cube = type.func_200721_a(world);
            // The picked item must be the very instance registered as the spawn egg for that type.
            assertSame(SpawnEggItem.func_200889_b(type), cube.getPickedResult(new EntityRayTraceResult(cube)).func_77973_b(), type.getRegistryName().toString());
        }
    }

    @Test
    void fireCubeFizzlesInWaterOnTheServerAndIsGoneAfterAWhile() {
        World world = new World(false);
        // Water fills (0,0,0). The wet cube starts directly above it and the dry one 3 blocks east
        // of it.
        world.func_175656_a(new BlockPos(0, 0, 0), Blocks.field_150355_j.func_176223_P());
        FireCube wet = spawn(world, EntityInit.FIRE_CUBE.get(), 0.5, 1, 0.5);
        FireCube dry = spawn(world, EntityInit.FIRE_CUBE.get(), 3.5, 1, 0.5);
        // The x motion of 0.2 must be cleared to 0 on the tick fizzling starts.
        wet.func_213293_j(0.2, 0, 0);
        tick(world, 1);
        assertTrue(wet.isFizzling());
        assertEquals(0, wet.func_213322_ci().field_72450_a);
        assertFalse(dry.isFizzling());
        // After `Cube.FIZZLE_TICKS` more ticks the wet cube is dead, and no `FireCube` is left in
        // the box around the water.
        tick(world, Cube.FIZZLE_TICKS);
        assertFalse(wet.func_70089_S());
        assertTrue(world.func_217357_a(FireCube.class, new AxisAlignedBB(-1, 0, -1, 2, 3, 2)).isEmpty());

        // The same water setup in a world built with `true` must not start fizzling.
        World client = new World(true);
        client.func_175656_a(new BlockPos(0, 0, 0), Blocks.field_150355_j.func_176223_P());
        FireCube shown = spawn(client, EntityInit.FIRE_CUBE.get(), 0.5, 1, 0.5);
        tick(client, 1);
        assertFalse(shown.isFizzling());
    }

    @Test
    void iceCubeFizzlesTouchingALiveFireCubeThatIsNotFizzling() {
        World world = new World(false);
        IceCube ice = spawn(world, EntityInit.ICE_CUBE.get(), 0.5, 0, 0.5);
        // The fire cube is 0.8 away along x. Because `onTouchingFizzler` was called on it first,
        // the ice cube must stay unaffected.
        FireCube fire = spawn(world, EntityInit.FIRE_CUBE.get(), 1.3, 0, 0.5);
        fire.onTouchingFizzler();
        tick(world, 1);
        assertFalse(ice.isFizzling());

        // A second fire cube, 0.8 away along z and not yet touched by a fizzler, must make the ice
        // cube fizzle after one tick.
        spawn(world, EntityInit.FIRE_CUBE.get(), 0.5, 0, 1.3);
        tick(world, 1);
        assertTrue(ice.isFizzling());
    }

    @Test
    void bigCubeDampsItsHorizontalMotionOnTheServerUnlessRiding() {
        World world = new World(false);
        BigCube big = spawn(world, EntityInit.BIG_CUBE.get(), 0, 0, 0);
        // After one tick, motion (1, 0.5, -1) must become (0.65, 0.5, -0.65): each horizontal part
        // is multiplied by 0.65 and the vertical part is left unchanged.
        big.func_213293_j(1, 0.5, -1);
        tick(world, 1);
        Vector3d motion = big.func_213322_ci();
        assertEquals(0.65, motion.field_72450_a, 1e-9);
        assertEquals(0.5, motion.field_72448_b, 1e-9);
        assertEquals(-0.65, motion.field_72449_c, 1e-9);

        // Once `func_184220_m` ties it to a small cube spawned elsewhere, another tick leaves x at
        // 0.65 with no further damping.
        big.func_184220_m(spawn(world, EntityInit.SMALL_CUBE.get(), 5, 0, 5));
        tick(world, 1);
        assertEquals(0.65, big.func_213322_ci().field_72450_a, 1e-9);

        World client = new World(true);
        BigCube shown = spawn(client, EntityInit.BIG_CUBE.get(), 0, 0, 0);
        shown.func_213293_j(1, 0, 0);
        tick(client, 1);
        // In the `true` world no damping happens: an x motion of 1 stays 1.
        assertEquals(1, shown.func_213322_ci().field_72450_a, 1e-9);
    }
}
