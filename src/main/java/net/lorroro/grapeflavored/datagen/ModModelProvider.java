/*
 * Writes item definitions and item models during client data generation. run lets
 * ModItemModelGenerators feed two maps: item to model id, kept by ModItemInfoCollector, and model
 * id to model, filled by a lambda. Both maps reject duplicates. It then saves one definition per
 * collected item under items/ and each model under models/, and the returned future completes when
 * every save has.
 */
package net.lorroro.grapeflavored.datagen;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.data.models.ItemModelOutput;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

/**
 * Writes the mod's item definitions (assets/grape_flavored/items) and item models
 * (assets/grape_flavored/models/item). The models come from ModItemModelGenerators; block items get
 * a definition pointing at their block's model.
 */
public class ModModelProvider implements DataProvider {
    /**
     * json(id) resolves an item id to assets/<namespace>/items/<path>.json.
     */
    private final PackOutput.PathProvider itemInfoPathProvider;
    /**
     * Model ids carry their folder: grape_flavored:block/soul_smoker resolves to
     * assets/grape_flavored/models/block/soul_smoker.json.
     */
    private final PackOutput.PathProvider modelPathProvider;

    public ModModelProvider(PackOutput output) {
        this.itemInfoPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "items");
        this.modelPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cachedOutput) {
        ModItemInfoCollector itemInfos = new ModItemInfoCollector();
        // Insertion order is kept, so models are saved in the order the generator produced them.
        Map<ResourceLocation, ModelInstance> models = new LinkedHashMap<>();
        new ModItemModelGenerators(itemInfos, (id, model) -> {
            // putIfAbsent returns the earlier model when the id is taken, so a second definition
            // fails the run instead of overwriting the first.
            if (models.putIfAbsent(id, model) != null) {
                throw new IllegalStateException("Duplicate model definition for " + id);
            }
        }).run();

        List<CompletableFuture<?>> saves = new ArrayList<>();
        // For an item whose model is grape_flavored:block/soul_smoker, this writes
        // {"model":{"type":"minecraft:model","model":"grape_flavored:block/soul_smoker"}}.
        itemInfos.itemModels.forEach((item, model) -> {
            // An item definition renders one model, named by its id.
            JsonObject plainModel = new JsonObject();
            plainModel.addProperty("type", "minecraft:model");
            plainModel.addProperty("model", model.toString());
            JsonObject definition = new JsonObject();
            definition.add("model", plainModel);
            // The file is named after the item's registry id, not the model id, so several items
            // can point at one model.
            saves.add(DataProvider.saveStable(cachedOutput, definition, itemInfoPathProvider.json(BuiltInRegistries.ITEM.getKey(item))));
        });
        models.forEach((id, model) -> saves.add(DataProvider.saveStable(cachedOutput, model.get(), modelPathProvider.json(id))));
        // Completes when every save has completed and fails if any save fails; with nothing
        // collected it completes at once.
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String getName() {
        return "Model Definitions";
    }

    /**
     * Keeps the model each item renders, in the order they are given.
     */
    public static class ModItemInfoCollector implements ItemModelOutput {
        /**
         * Insertion order decides the order in which run writes the definitions.
         */
        private final Map<Item, ResourceLocation> itemModels = new LinkedHashMap<>();

        @Override
        public void accept(Item item, ResourceLocation model) {
            if (itemModels.putIfAbsent(item, model) != null) {
                throw new IllegalStateException("Duplicate item model definition for " + BuiltInRegistries.ITEM.getKey(item));
            }
        }

        /**
         * Every "grape_flavored" block item that has no model yet renders its block's model,
         * grape_flavored:block/<block id>.
         */
        public void generateDefaultBlockModels() {
            // Walks every registered item and keeps only block items in the grape_flavored
            // namespace.
            for (Item item : BuiltInRegistries.ITEM) {
                if (item instanceof BlockItem blockItem && !this.itemModels.containsKey(item)
                        && BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("grape_flavored")) {
                    // Uses the block's id, not the item's: a block item for
                    // grape_flavored:soul_smoker gets grape_flavored:block/soul_smoker. Items
                    // already given a model through accept are skipped by the containsKey check
                    // above.
                    this.itemModels.put(item, BuiltInRegistries.BLOCK.getKey(blockItem.getBlock()).withPrefix("block/"));
                }
            }
        }
    }
}
