// Replacement of the base mod bridazo's SoundInit: the fizzler sounds the add-on plays.
package net.bridazo.core.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bridazo");

    public static final RegistryObject<SoundEvent> FIZZLER_ACTIVATE = SOUNDS.register("fizzler.activate", () -> new SoundEvent(new ResourceLocation("bridazo", "fizzler.activate")));
    public static final RegistryObject<SoundEvent> FIZZLER_DEACTIVATE = SOUNDS.register("fizzler.deactivate", () -> new SoundEvent(new ResourceLocation("bridazo", "fizzler.deactivate")));
}
