/*
 * Declares four blocks in the "bridazo" namespace. The two emitters are built on stoneCopy with a
 * value that depends on their ACTIVE property, and the two field blocks copy Blocks.field_150350_a
 * and use fixed values. Each supplier runs only when block registration fires, so nothing is built
 * when the class loads.
 */
package net.selnetor.init;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.MaterialColor;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.bridazo.common.sorted.fizzleproofcubefizzler.FizzleProofCubeFizzlerEmitterBlock;
import net.bridazo.common.sorted.fizzleproofcubefizzler.FizzleProofCubeFizzlerFieldBlock;
import net.bridazo.common.sorted.mss.MoralitySensorEmitterBlock;
import net.bridazo.common.sorted.mss.MoralitySensorFieldBlock;

public class BlockInit {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "bridazo");

	/**
	 * The lambda gives 10 for a state whose ACTIVE property is true and 0 otherwise; the fizzler
	 * emitter below applies the same rule to its own ACTIVE property.
	 */
	public static final RegistryObject<Block> MORALITY_SENSOR_EMITTER = BLOCKS.register("mortality_sensitive_sensor_emitter", () -> new MoralitySensorEmitterBlock(net.bridazo.core.init.BlockInit.stoneCopy(MaterialColor.field_151646_E).func_226896_b_().func_235838_a_(state -> state.func_177229_b(MoralitySensorEmitterBlock.ACTIVE) ? 10 : 0)));
	public static final RegistryObject<Block> MORALITY_SENSOR_FIELD = BLOCKS.register("morality_sensitivity_sensor_field", () -> new MoralitySensorFieldBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150350_a).func_226896_b_().func_200948_a(-1.0F, 3600000.0F).func_222380_e().func_235838_a_(state -> 10)));

	public static final RegistryObject<Block> FIZZLE_PROOF_CUBE_FIZZLER_EMITTER = BLOCKS.register("fizzle_proof_cube_fizzler_emitter", () -> new FizzleProofCubeFizzlerEmitterBlock(net.bridazo.core.init.BlockInit.stoneCopy(MaterialColor.field_151646_E).func_226896_b_().func_235838_a_(state -> state.func_177229_b(FizzleProofCubeFizzlerEmitterBlock.ACTIVE) ? 10 : 0)));
	/**
	 * The int -1 widens to the same -1.0F that the morality field passes, so both field blocks end
	 * up with identical settings.
	 */
	public static final RegistryObject<Block> FIZZLE_PROOF_CUBE_FIZZLER_FIELD = BLOCKS.register("fizzle_proof_cube_fizzler_field", () -> new FizzleProofCubeFizzlerFieldBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150350_a).func_226896_b_().func_200948_a(-1, 3600000.0F).func_222380_e().func_235838_a_(state -> 10)));
}
