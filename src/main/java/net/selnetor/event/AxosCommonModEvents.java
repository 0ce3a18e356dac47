package net.selnetor.event;

import net.selnetor.SelneTor;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SelneTor.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class AxosCommonModEvents {
    @SubscribeEvent
    public static void onRegisterSpawnEggs(final RegistryEvent.Register<EntityType<?>> event) {
    }
}
