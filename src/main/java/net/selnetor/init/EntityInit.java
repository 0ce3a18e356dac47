/*
 * Declares ten cube entity types under the "bridazo" namespace, each built lazily from its class
 * constructor with EntityClassification.AMBIENT. Each builder passes the same float twice to
 * func_220321_a. It also passes func_206830_a the string "bridazo:<path>" from
 * ResourceLocation.toString(), where the path equals the registry name. SelneTor pairs every type
 * with a renderer and attributes, and ItemInit passes these RegistryObjects to the cube items.
 */
package net.selnetor.init;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.bridazo.common.sorted.cube.axos.ActivatorCube;
import net.bridazo.common.sorted.cube.axos.BigCube;
import net.bridazo.common.sorted.cube.axos.FireCube;
import net.bridazo.common.sorted.cube.axos.HugeCube;
import net.bridazo.common.sorted.cube.axos.IceCube;
import net.bridazo.common.sorted.cube.axos.MediumCube;
import net.bridazo.common.sorted.cube.axos.NullCube;
import net.bridazo.common.sorted.cube.axos.SmallCube;
import net.bridazo.common.sorted.cube.axos.XokoCube;
import net.bridazo.common.sorted.cube.fizzleproof.FizzleProofCube;

public class EntityInit {
	/**
	 * Holds the suppliers until entity registration, so get() on the fields below has no value
	 * before that event.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "bridazo");

	/**
	 * 0.8 is the base value shared by the fizzle-proof, xoko, activator, fire, ice and null cubes.
	 */
	public static final RegistryObject<EntityType<FizzleProofCube>> FIZZLE_PROOF_CUBE = ENTITIES.register("fizzle_proof_cube", () -> EntityType.Builder.func_220322_a(FizzleProofCube::new, EntityClassification.AMBIENT).func_220321_a(0.8f, 0.8f).func_206830_a(new ResourceLocation("bridazo", "fizzle_proof_cube").toString()));

	public static final RegistryObject<EntityType<XokoCube>> XOKO_CUBE = ENTITIES.register("xoko_cube", () -> EntityType.Builder.func_220322_a(XokoCube::new, EntityClassification.AMBIENT).func_220321_a(0.8f, 0.8f).func_206830_a(new ResourceLocation("bridazo", "xoko_cube").toString()));

	public static final RegistryObject<EntityType<ActivatorCube>> ACTIVATOR_CUBE = ENTITIES.register("activator_cube", () -> EntityType.Builder.func_220322_a(ActivatorCube::new, EntityClassification.AMBIENT).func_220321_a(0.8f, 0.8f).func_206830_a(new ResourceLocation("bridazo", "activator_cube").toString()));

	public static final RegistryObject<EntityType<FireCube>> FIRE_CUBE = ENTITIES.register("fire_cube", () -> EntityType.Builder.func_220322_a(FireCube::new, EntityClassification.AMBIENT).func_220321_a(0.8f, 0.8f).func_206830_a(new ResourceLocation("bridazo", "fire_cube").toString()));
	public static final RegistryObject<EntityType<IceCube>> ICE_CUBE = ENTITIES.register("ice_cube", () -> EntityType.Builder.func_220322_a(IceCube::new, EntityClassification.AMBIENT).func_220321_a(0.8f, 0.8f).func_206830_a(new ResourceLocation("bridazo", "ice_cube").toString()));
	public static final RegistryObject<EntityType<NullCube>> NULL_CUBE = ENTITIES.register("null_cube", () -> EntityType.Builder.func_220322_a(NullCube::new, EntityClassification.AMBIENT).func_220321_a(0.8f, 0.8f).func_206830_a(new ResourceLocation("bridazo", "null_cube").toString()));
	/**
	 * Compared with the base 0.8, small at 0.4 is half, medium at 1.2 is 1.5 times, big at 1.6 is
	 * twice and huge at 2.4 is three times.
	 */
	public static final RegistryObject<EntityType<SmallCube>> SMALL_CUBE = ENTITIES.register("small_cube", () -> EntityType.Builder.func_220322_a(SmallCube::new, EntityClassification.AMBIENT).func_220321_a(0.4f, 0.4f).func_206830_a(new ResourceLocation("bridazo", "small_cube").toString()));
	public static final RegistryObject<EntityType<BigCube>> BIG_CUBE = ENTITIES.register("big_cube", () -> EntityType.Builder.func_220322_a(BigCube::new, EntityClassification.AMBIENT).func_220321_a(1.6f, 1.6f).func_206830_a(new ResourceLocation("bridazo", "big_cube").toString()));
	public static final RegistryObject<EntityType<MediumCube>> MEDIUM_CUBE = ENTITIES.register("medium_cube", () -> EntityType.Builder.func_220322_a(MediumCube::new, EntityClassification.AMBIENT).func_220321_a(1.2f, 1.2f).func_206830_a(new ResourceLocation("bridazo", "medium_cube").toString()));
	public static final RegistryObject<EntityType<HugeCube>> HUGE_CUBE = ENTITIES.register("huge_cube", () -> EntityType.Builder.func_220322_a(HugeCube::new, EntityClassification.AMBIENT).func_220321_a(2.4f, 2.4f).func_206830_a(new ResourceLocation("bridazo", "huge_cube").toString()));

	/**
	 * The class only holds static fields and is never instantiated.
	 */
	private EntityInit() {

	}
}
