/*
 * When entity types are being registered, walks every item in ItemInit's register. Each
 * SpawnEggItem among them goes into a map read reflectively from SpawnEggItem, keyed by what
 * func_208076_b returns for a null argument.
 */
package net.selnetor.event;

import java.util.Map;

import net.selnetor.SelneTor;
import net.selnetor.init.ItemInit;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = SelneTor.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class AxosCommonModEvents {
    @SubscribeEvent
    public static void onRegisterSpawnEggs(final RegistryEvent.Register<EntityType<?>> event) {
        // The cube items are made before their entity types, so they enter the game's spawn-egg table here
        Map<EntityType<?>, SpawnEggItem> eggs = ObfuscationReflectionHelper.getPrivateValue(SpawnEggItem.class, null, "field_195987_b");
        for (RegistryObject<Item> item : ItemInit.ITEMS.getEntries()) {
            if (item.get() instanceof SpawnEggItem) {
                SpawnEggItem egg = (SpawnEggItem) item.get();
                // The map is changed in place, and a second egg that returns the same key replaces
                // the earlier entry.
                eggs.put(egg.func_208076_b(null), egg);
            }
        }
    }
}
