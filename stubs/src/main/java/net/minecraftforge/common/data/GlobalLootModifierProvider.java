// Stand-in for Forge's GlobalLootModifierProvider: writes each added modifier (IGlobalLootModifier.CODEC) and Forge's list of them.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final String modid;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid, CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
        this.modid = modid;
        this.registries = registries;
    }

    protected abstract void start(HolderLookup.Provider registries);

    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        if (toSerialize.putIfAbsent(modifier, instance) != null) throw new IllegalStateException("Duplicate Loot Modifier: " + modifier);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(provider -> {
            toSerialize.clear();
            start(provider);
            JsonObject list = new JsonObject();
            JsonArray entries = new JsonArray();
            toSerialize.forEach((name, modifier) -> {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
                DataProvider.saveStable(cache, IGlobalLootModifier.CODEC.encode(modifier), pathProvider.json(id)).join();
                entries.add(id.toString());
            });
            list.addProperty("replace", false);
            list.add("entries", entries);
            DataProvider.saveStable(cache, list, pathProvider.json(ResourceLocation.fromNamespaceAndPath("forge", "global_loot_modifiers"))).join();
        });
    }

    @Override
    public String getName() { return "Global Loot Modifiers : " + modid; }
}
