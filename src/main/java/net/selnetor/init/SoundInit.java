/*
 * Registers one sound event under the "selnetor" namespace; its own id,
 * selnetor:morality_sensitivity_sensor.bell, is kept identical to its registry name.
 */
package net.selnetor.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {
	public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "selnetor");

	/**
	 * A dot is a valid character in a resource location path.
	 */
	public static final RegistryObject<SoundEvent> MORALITY_SENSOR_BELL = SOUND_EVENTS.register("morality_sensitivity_sensor.bell", () -> {
		return new SoundEvent(new ResourceLocation("selnetor", "morality_sensitivity_sensor.bell"));
	});
}
