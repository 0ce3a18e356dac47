// Stand-in for Forge's mod loading, and the start: does Forge's part for bridazo's replacement and selnetor, then prints what the game holds.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.bridazo.core.Bridazo;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.selnetor.SelneTor;
import net.selnetor.event.AxosCommonModEvents;

public class ModLoader {
    private static boolean loaded;

    /** Builds the mod bus, constructs the mods, registers their subscribers and fires the loading events, once. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        EventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        new Bridazo();
        new SelneTor();
        // Only this one class is registered, and only if it names the mod bus; Forge scans for
        // every @Mod.EventBusSubscriber class and puts FORGE-bus ones on its game bus.
        if (AxosCommonModEvents.class.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD) {
            modBus.register(AxosCommonModEvents.class);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.LOADING_ORDER) {
            modBus.post(new RegistryEvent.Register<>(registry));
        }
        // FMLCommonSetupEvent is not posted here; Forge posts common setup before client setup.
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        load();
        System.out.println("Blocks: " + ForgeRegistries.BLOCKS.getKeys());
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            System.out.println("  " + block.getRegistryName() + " translucent layer: " + RenderTypeLookup.canRenderInLayer(block.func_176223_P(), RenderType.func_228645_f_()));
        }
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Tile entity types: " + ForgeRegistries.TILE_ENTITIES.getKeys());
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        System.out.println("Entity types: " + ForgeRegistries.ENTITIES.getKeys());
        EntityRendererManager renderers = new EntityRendererManager();
        RenderingRegistry.loadEntityRenderers(renderers);
        World world = new World(true);
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            Entity entity = type.func_200721_a(world);
            System.out.println("  " + type.getRegistryName() + ": renderer " + renderers.func_78713_a(entity).getClass().getSimpleName()
                    + ", attributes " + (GlobalEntityTypeAttributes.func_233835_a_((EntityType<? extends LivingEntity>) type) != null)
                    + ", spawn egg " + SpawnEggItem.func_200889_b(type).getRegistryName());
        }
        for (ItemGroup tab : ItemGroup.field_78032_a) {
            List<ItemStack> items = new ArrayList<>();
            tab.func_78018_a(items);
            System.out.println("Creative tab " + tab.func_200300_c() + ": icon " + tab.func_151244_d().func_77973_b().getRegistryName() + ", " + items.size() + " items");
        }
    }
}
