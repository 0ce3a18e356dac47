/*
 * Boots the mod: the constructor hands five deferred registers to the mod event bus and subscribes
 * two listeners, one for client setup and one for entity attribute creation. The same ten cube
 * entity types from EntityInit appear in both listeners, so each gets a renderer on the client and
 * an attribute set from Cube.createAttributes(). A new cube type needs a line in EntityInit and a
 * line in each listener. The four blocks given a render layer are the two emitter blocks and the
 * two field blocks of BlockInit.
 */
package net.selnetor;

import net.selnetor.init.BlockInit;
import net.selnetor.init.EntityInit;
import net.selnetor.init.ItemInit;
import net.selnetor.init.SoundInit;
import net.selnetor.init.TileEntityTypeInit;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.bridazo.common.sorted.cube.Cube;
import net.bridazo.common.sorted.cube.axos.ActivatorCubeRenderer;
import net.bridazo.common.sorted.cube.axos.BigCubeRenderer;
import net.bridazo.common.sorted.cube.axos.FireCubeRenderer;
import net.bridazo.common.sorted.cube.axos.HugeCubeRenderer;
import net.bridazo.common.sorted.cube.axos.IceCubeRenderer;
import net.bridazo.common.sorted.cube.axos.MediumCubeRenderer;
import net.bridazo.common.sorted.cube.axos.NullCubeRenderer;
import net.bridazo.common.sorted.cube.axos.SmallCubeRenderer;
import net.bridazo.common.sorted.cube.axos.XokoCubeRenderer;
import net.bridazo.common.sorted.cube.fizzleproof.FizzleProofCubeRenderer;

@Mod("selnetor")
public class SelneTor {
	public static final String MODID = "selnetor";

	public SelneTor() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		// A register only creates its entries when the matching registry event fires on this bus,
		// so these calls must happen here in the constructor, before those events run.
		BlockInit.BLOCKS.register(bus);
		ItemInit.ITEMS.register(bus);
		EntityInit.ENTITIES.register(bus);
		TileEntityTypeInit.TILE_ENTITY_TYPES.register(bus);
		SoundInit.SOUND_EVENTS.register(bus);

		// The method references bind to this instance, and the parameter type of each method
		// decides which event it receives.
		bus.addListener(this::clientSetup);
		bus.addListener(this::entityAttributes);
	}

	private void clientSetup(final FMLClientSetupEvent event) {
		// The outer lambda supplies the Runnable and is only invoked on the client, so the
		// renderer classes named inside are never loaded on a dedicated server.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			// get() on an entity type only has a value after entity registration, which has
			// finished by the time client setup runs.
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.FIZZLE_PROOF_CUBE.get(), FizzleProofCubeRenderer::new);

			RenderingRegistry.registerEntityRenderingHandler(EntityInit.FIRE_CUBE.get(), FireCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.ICE_CUBE.get(), IceCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.NULL_CUBE.get(), NullCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.BIG_CUBE.get(), BigCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.HUGE_CUBE.get(), HugeCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.MEDIUM_CUBE.get(), MediumCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.SMALL_CUBE.get(), SmallCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.ACTIVATOR_CUBE.get(), ActivatorCubeRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityInit.XOKO_CUBE.get(), XokoCubeRenderer::new);

			// All four blocks get the same render type from func_228645_f_.
			RenderTypeLookup.setRenderLayer(BlockInit.MORALITY_SENSOR_EMITTER.get(), RenderType.func_228645_f_());
			RenderTypeLookup.setRenderLayer(BlockInit.MORALITY_SENSOR_FIELD.get(), RenderType.func_228645_f_());

			RenderTypeLookup.setRenderLayer(BlockInit.FIZZLE_PROOF_CUBE_FIZZLER_EMITTER.get(), RenderType.func_228645_f_());
			RenderTypeLookup.setRenderLayer(BlockInit.FIZZLE_PROOF_CUBE_FIZZLER_FIELD.get(), RenderType.func_228645_f_());
		});
	}

	/**
	 * Each put builds a fresh set from Cube.createAttributes() and finishes it with
	 * func_233813_a_; the ten types here match the ten given renderers in clientSetup.
	 */
	private void entityAttributes(final EntityAttributeCreationEvent event) {
		event.put(EntityInit.FIZZLE_PROOF_CUBE.get(), Cube.createAttributes().func_233813_a_());

		event.put(EntityInit.FIRE_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.ICE_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.NULL_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.BIG_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.HUGE_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.MEDIUM_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.SMALL_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.ACTIVATOR_CUBE.get(), Cube.createAttributes().func_233813_a_());
		event.put(EntityInit.XOKO_CUBE.get(), Cube.createAttributes().func_233813_a_());
	}
}
