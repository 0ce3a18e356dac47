/*
 * Declares two tile entity types in the "bridazo" namespace, each tied by its builder to exactly
 * one block from BlockInit and registered under the same path as that block.
 */
package net.selnetor.init;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.bridazo.common.sorted.fizzleproofcubefizzler.FizzleProofCubeFizzlerEmitterTileEntity;
import net.bridazo.common.sorted.mss.MoralitySensorEmitterTileEntity;

public class TileEntityTypeInit {
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "bridazo");

	/**
	 * The block is fetched with get() inside the supplier, which runs at tile entity registration
	 * after the blocks exist; both builders end with func_206865_a(null).
	 */
	public static final RegistryObject<TileEntityType<MoralitySensorEmitterTileEntity>> MORALITY_SENSOR_EMITTER = TILE_ENTITY_TYPES.register("mortality_sensitive_sensor_emitter", () -> TileEntityType.Builder.func_223042_a(MoralitySensorEmitterTileEntity::new, BlockInit.MORALITY_SENSOR_EMITTER.get()).func_206865_a(null));

	public static final RegistryObject<TileEntityType<FizzleProofCubeFizzlerEmitterTileEntity>> FIZZLE_PROOF_CUBE_FIZZLER_EMITTER = TILE_ENTITY_TYPES.register("fizzle_proof_cube_fizzler_emitter", () -> TileEntityType.Builder.func_223042_a(FizzleProofCubeFizzlerEmitterTileEntity::new, BlockInit.FIZZLE_PROOF_CUBE_FIZZLER_EMITTER.get()).func_206865_a(null));
}
