// Replacement of the base mod bridazo's mod class: registers the sounds the add-on plays.
package net.bridazo.core;

import net.bridazo.core.init.SoundInit;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("bridazo")
public class Bridazo {
    public Bridazo() {
        SoundInit.SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
