package net.lorroro.grapeflavored.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds every data provider of this package when data generation runs. Server data: block tags,
 * global loot modifiers, jukebox songs and recipes; client data: item models.
 */
@Mod.EventBusSubscriber(modid = "grape_flavored", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The server providers run only when server data is requested. The model provider runs
        // only for client data.
        generator.addProvider(event.includeServer(), new ModBlockTagProvider(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifiersProvider(packOutput, lookupProvider));
        generator.addProvider(event.includeServer(), new ModDatapackEntries(packOutput));
        // The recipe provider and its output take the registries themselves, not a future of them.
        HolderLookup.Provider registries = lookupProvider.join();
        // join() holds the gather event until the registry lookup is complete. The recipe provider
        // and its output share that one lookup.
        generator.addProvider(event.includeServer(), new ModRecipeProvider(registries, new PackRecipeOutputAdapter(packOutput, registries)));
        generator.addProvider(event.includeClient(), new ModModelProvider(packOutput));
    }
}
