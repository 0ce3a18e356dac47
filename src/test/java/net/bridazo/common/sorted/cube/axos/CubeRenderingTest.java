/*
 * Checks how every registered cube is drawn. The renderers are loaded once into a shared manager.
 * `draw` renders one cube into a `Buffers` that records each vertex's position and light under its
 * render type, and the tests then read those records back. One test checks, for each cube type,
 * the height its base-texture vertices reach, the matrix stack's final state and that the texture
 * file exists on the classpath. The other test checks the light written by the glow layers, first
 * with the cube idle and then after `setActive(true)`.
 */
package net.bridazo.common.sorted.cube.axos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.bridazo.common.sorted.cube.Cube;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

class CubeRenderingTest {
    private static final EntityRendererManager RENDERERS = new EntityRendererManager();

    @BeforeAll
    static void load() {
        // Runs once before any test; the loops below walk `ForgeRegistries.ENTITIES`, so its
        // contents must be in place by then.
        ModLoader.load();
        RenderingRegistry.loadEntityRenderers(RENDERERS);
    }

    // Keeps what each render type's buffer was given: x, y, z and the packed light of each vertex
    private static final class Buffers implements IRenderTypeBuffer {
        /**
         * Keyed by the `RenderType` object passed to `getBuffer`; a layer that was never requested
         * has no entry, so `get` returns null for it.
         */
        final Map<RenderType, List<float[]>> drawn = new HashMap<>();

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            // `computeIfAbsent` makes repeated requests for one type append to the same list
            // instead of replacing earlier vertices.
            List<float[]> vertices = drawn.computeIfAbsent(type, t -> new ArrayList<>());
            // The packed light int is stored as a float and cast back to int by the tests, which
            // is exact only while the value stays below 2^24; colour, texture, overlay and normal
            // arguments are dropped.
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices.add(new float[] {x, y, z, light});
        }
    }

    private static ResourceLocation texture(Cube cube, String suffix) {
        // The name comes from the registry path of the cube's entity type. For example
        // `small_cube` with suffix `"_glow"` gives
        // `bridazo:textures/entity/cube/small_cube_glow.png`.
        return new ResourceLocation("bridazo", "textures/entity/cube/" + cube.func_200600_R().getRegistryName().func_110623_a() + suffix + ".png");
    }

    private static Buffers draw(Cube cube, MatrixStack matrix, int light) {
        Buffers buffers = new Buffers();
        @SuppressWarnings("unchecked")
        EntityRenderer<Cube> renderer = (EntityRenderer<Cube>) RENDERERS.func_78713_a(cube);
        // The two float arguments are fixed at 0 and 1; only the light varies between callers.
        renderer.func_225623_a_(cube, 0f, 1f, matrix, buffers, light);
        // Every call also checks that `func_110775_a` reports the base texture, with no suffix.
        assertEquals(texture(cube, ""), renderer.func_110775_a(cube));
        return buffers;
    }

    @Test
    void eachCubeIsDrawnWithItsTextureAtItsScale() {
        // Registry paths missing from this map fall back to a scale of 1 in the `getOrDefault`
        // below.
        Map<String, Float> scales = new HashMap<>();
        scales.put("small_cube", 0.5f);
        scales.put("medium_cube", 1.5f);
        scales.put("big_cube", 2f);
        scales.put("huge_cube", 3f);
        World world = new World(true);
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            // The cast assumes each registered entity type creates a `Cube`; any other type fails
            // here with a `ClassCastException`.
            Cube cube = (Cube) type.func_200721_a(world);
            MatrixStack matrix = new MatrixStack();
            // Only vertices of the render type built from the base texture are examined; glow
            // layers are ignored in this test.
            List<float[]> vertices = draw(cube, matrix, 0).drawn.get(RenderType.func_228638_b_(texture(cube, "")));

            assertNotNull(vertices, type.getRegistryName() + " drew no cube with its texture");
            float scale = scales.getOrDefault(type.getRegistryName().func_110623_a(), 1f);
            // The highest y among those vertices must equal the scale within 1e-6. For example
            // `big_cube` must reach y = 2, and a cube not in the map must reach 1.
            assertEquals(scale, vertices.stream().map(v -> v[1]).max(Float::compare).get(), 1e-6, type.getRegistryName() + " scale");
            assertTrue(matrix.func_227867_d_(), type.getRegistryName() + " left the matrix stack pushed");
            // The resource path is `/assets/bridazo/` followed by the texture path, e.g.
            // `/assets/bridazo/textures/entity/cube/huge_cube.png`.
            assertNotNull(getClass().getResource("/assets/bridazo/" + texture(cube, "").func_110623_a()), "missing texture of " + type.getRegistryName());
        }
    }

    @Test
    void glowLayerRaisesTheLightToNineAndGlowsBrighterWhileActive() {
        Cube cube = (Cube) ForgeRegistries.ENTITIES.getValue(new ResourceLocation("bridazo", "fizzle_proof_cube")).func_200721_a(new World(true));
        // Drawn with light packed from 3 and 12. The first vertex of the `_glow` layer must carry
        // the value packed from 9 and 12: the first component is replaced by 9 and the second is
        // kept.
        float[] glow = draw(cube, new MatrixStack(), LightTexture.func_228451_a_(3, 12)).drawn.get(RenderType.func_228638_b_(texture(cube, "_glow"))).get(0);
        assertEquals(LightTexture.func_228451_a_(9, 12), (int) glow[3]);

        // Once active, input light packed from 15 and 2 must come out on the `_active_glow` layer
        // packed from 15 and 9. The first component is kept and the second becomes 9.
        cube.setActive(true);
        Buffers active = draw(cube, new MatrixStack(), LightTexture.func_228451_a_(15, 2));
        assertEquals(LightTexture.func_228451_a_(15, 9), (int) active.drawn.get(RenderType.func_228638_b_(texture(cube, "_active_glow"))).get(0)[3]);
        // While active, the plain `_glow` layer must not be requested at all.
        assertEquals(null, active.drawn.get(RenderType.func_228638_b_(texture(cube, "_glow"))));
    }
}
