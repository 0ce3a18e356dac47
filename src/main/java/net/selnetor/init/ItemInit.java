/*
 * Declares twelve items in the "bridazo" namespace, all placed in SelneTorTab. There are two block
 * items for the emitter blocks, one FizzleProofCubeItem and nine AxosCubeItems, one for each of
 * the other cube entity types. The block items depend on blocks already being registered. The cube
 * items hold their entity type without resolving it.
 */
package net.selnetor.init;

import net.selnetor.SelneTorTab;
import net.selnetor.item.AxosCubeItem;
import net.selnetor.item.FizzleProofCubeItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemInit {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bridazo");

	/**
	 * The block is read with get() inside the supplier, which runs during item registration after
	 * the blocks exist; read any earlier, it would have no value.
	 */
	public static final RegistryObject<Item> MORALITY_SENSOR_EMITTER = ITEMS.register("mortality_sensitive_sensor_emitter", () -> new BlockItem(BlockInit.MORALITY_SENSOR_EMITTER.get(), new Item.Properties().func_200916_a(SelneTorTab.INSTANCE)));

	/**
	 * Every cube item, this one included, passes 1 to func_200917_a, while the two block items do
	 * not.
	 */
	public static final RegistryObject<Item> FIZZLE_PROOF_CUBE = ITEMS.register("fizzle_proof_cube", () -> new FizzleProofCubeItem(new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> FIZZLE_PROOF_CUBE_FIZZLER_EMITTER = ITEMS.register("fizzle_proof_cube_fizzler_emitter", () -> new BlockItem(BlockInit.FIZZLE_PROOF_CUBE_FIZZLER_EMITTER.get(), new Item.Properties().func_200916_a(SelneTorTab.INSTANCE)));

	/**
	 * The item receives the RegistryObject rather than get(), since entity types are registered
	 * after items and have no value yet when this supplier runs. The translation key follows
	 * item.bridazo.<registry name>, followed by an English title string.
	 */
	public static final RegistryObject<Item> XOKO_CUBE = ITEMS.register("xoko_cube", () -> new AxosCubeItem(EntityInit.XOKO_CUBE, "item.bridazo.xoko_cube", "Xoko Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));

	public static final RegistryObject<Item> ACTIVATOR_CUBE = ITEMS.register("activator_cube", () -> new AxosCubeItem(EntityInit.ACTIVATOR_CUBE, "item.bridazo.activator_cube", "Activator Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));

	public static final RegistryObject<Item> FIRE_CUBE = ITEMS.register("fire_cube", () -> new AxosCubeItem(EntityInit.FIRE_CUBE, "item.bridazo.fire_cube", "Fire Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> ICE_CUBE = ITEMS.register("ice_cube", () -> new AxosCubeItem(EntityInit.ICE_CUBE, "item.bridazo.ice_cube", "Ice Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> NULL_CUBE = ITEMS.register("null_cube", () -> new AxosCubeItem(EntityInit.NULL_CUBE, "item.bridazo.null_cube", "Null Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> SMALL_CUBE = ITEMS.register("small_cube", () -> new AxosCubeItem(EntityInit.SMALL_CUBE, "item.bridazo.small_cube", "Small Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> BIG_CUBE = ITEMS.register("big_cube", () -> new AxosCubeItem(EntityInit.BIG_CUBE, "item.bridazo.big_cube", "Big Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> MEDIUM_CUBE = ITEMS.register("medium_cube", () -> new AxosCubeItem(EntityInit.MEDIUM_CUBE, "item.bridazo.medium_cube", "Medium Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
	public static final RegistryObject<Item> HUGE_CUBE = ITEMS.register("huge_cube", () -> new AxosCubeItem(EntityInit.HUGE_CUBE, "item.bridazo.huge_cube", "Huge Cube", new Item.Properties().func_200916_a(SelneTorTab.INSTANCE).func_200917_a(1)));
}
