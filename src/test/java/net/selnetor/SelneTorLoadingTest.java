/*
 * Runs `ModLoader.load` once, then checks that each registry holds exactly the expected entries:
 * four blocks, two emitter items plus the ten cubes, the ten cube entity types, two tile entity
 * types and a bell sound under `selnetor`. For each entity type it checks a renderer, attributes
 * and a spawn egg tied to that type, and for each block the render layer. A second test checks the
 * two creative tabs' icons and that the SelneTor tab lists every registered item.
 */
package net.selnetor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.selnetor.init.CreativeTabInit;
import net.selnetor.init.ItemInit;

class SelneTorLoadingTest {
    /**
     * These ten paths serve both as item names and as entity type names.
     */
    private static final List<String> CUBES = Arrays.asList("fizzle_proof_cube", "xoko_cube", "activator_cube", "fire_cube", "ice_cube",
            "null_cube", "small_cube", "big_cube", "medium_cube", "huge_cube");

    @BeforeAll
    static void load() {
        ModLoader.load();
    }

    private static Set<String> names(Set<ResourceLocation> keys) {
        return keys.stream().map(ResourceLocation::toString).collect(Collectors.toSet());
    }

    private static Set<String> bridazo(String... paths) {
        // Adds the `bridazo:` namespace to each path and collects the results into a set.
        return Arrays.stream(paths).map(path -> "bridazo:" + path).collect(Collectors.toSet());
    }

    @SuppressWarnings("unchecked")
    @Test
    void loadingRegistersTheContentWithRenderersAttributesAndSpawnEggs() {
        // The sets are compared with `assertEquals`, so an extra or missing registry entry fails
        // just as a misnamed one does.
        assertEquals(bridazo("mortality_sensitive_sensor_emitter", "morality_sensitivity_sensor_field", "fizzle_proof_cube_fizzler_emitter",
                "fizzle_proof_cube_fizzler_field"), names(ForgeRegistries.BLOCKS.getKeys()));
        Set<String> items = bridazo("mortality_sensitive_sensor_emitter", "fizzle_proof_cube_fizzler_emitter");
        items.addAll(bridazo(CUBES.toArray(new String[0])));
        assertEquals(items, names(ForgeRegistries.ITEMS.getKeys()));
        assertEquals(bridazo(CUBES.toArray(new String[0])), names(ForgeRegistries.ENTITIES.getKeys()));
        assertEquals(bridazo("mortality_sensitive_sensor_emitter", "fizzle_proof_cube_fizzler_emitter"), names(ForgeRegistries.TILE_ENTITIES.getKeys()));
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("selnetor", "morality_sensitivity_sensor.bell")));

        EntityRendererManager renderers = new EntityRendererManager();
        RenderingRegistry.loadEntityRenderers(renderers);
        World world = new World(true);
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            assertNotNull(renderers.func_78713_a(type.func_200721_a(world)), type.getRegistryName() + " has no renderer");
            // Unchecked cast: every registered type, cubes included, must have attributes under
            // `GlobalEntityTypeAttributes`.
            assertNotNull(GlobalEntityTypeAttributes.func_233835_a_((EntityType<? extends LivingEntity>) type), type.getRegistryName() + " has no attributes");
            SpawnEggItem egg = SpawnEggItem.func_200889_b(type);
            assertEquals(type.getRegistryName(), egg.getRegistryName(), "the spawn egg of " + type.getRegistryName());
            // Asked with null, the egg must return the same `EntityType` instance it was looked up
            // by.
            assertSame(type, egg.func_208076_b(null));
        }
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            // Every registered block must be renderable in the layer returned by `func_228645_f_`,
            // the one the failure message calls translucent.
            assertTrue(RenderTypeLookup.canRenderInLayer(block.func_176223_P(), RenderType.func_228645_f_()), block.getRegistryName() + " is not translucent");
        }
    }

    @Test
    void creativeTabsShowTheirIconsAndTheSelneTorTabHoldsTheItems() {
        // The tab's icon must be the fizzle-proof cube item.
        assertSame(ItemInit.FIZZLE_PROOF_CUBE.get(), SelneTorTab.INSTANCE.func_151244_d().func_77973_b());
        List<ItemStack> shown = new ArrayList<>();
        SelneTorTab.INSTANCE.func_78018_a(shown);
        Set<Item> registered = new HashSet<>(ForgeRegistries.ITEMS.getValues());
        // Compared as sets of items, so order and repeated stacks in the tab's list do not matter,
        // but a missing or extra item fails.
        assertEquals(registered, shown.stream().map(ItemStack::func_77973_b).collect(Collectors.toSet()));

        // The other tab's icon must be the morality sensor emitter item.
        assertSame(ItemInit.MORALITY_SENSOR_EMITTER.get(), CreativeTabInit.AXOS_PORTAL_ADDON.func_151244_d().func_77973_b());
    }
}
