/*
 * Adapts RecipeOutput to write each accepted recipe straight to a data-pack JSON file, leaving out
 * any advancement data.
 */
package net.lorroro.grapeflavored.datagen;

import com.google.gson.JsonElement;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public class PackRecipeOutputAdapter implements RecipeOutput {
    private final PackOutput packOutput;
    private final HolderLookup.Provider registry;

    public PackRecipeOutputAdapter(PackOutput pack, HolderLookup.Provider registry) {
        this.packOutput = pack;
        this.registry = registry;
    }

    /**
     * predicateLoc and predicate are not used, so no unlock advancement is written for any recipe.
     */
    @Override
    public void accept(ResourceKey<Recipe<?>> id, Recipe<?> recipe, @Nullable ResourceLocation predicateLoc, @Nullable JsonElement predicate) {
        PackOutput.PathProvider pathProvider = packOutput.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        // The file lands at data/<namespace>/recipes/<path>.json for the recipe id; join() blocks
        // until it is written, and NO_CACHE skips the hash cache, so each call rewrites the file.
        DataProvider.saveStable(CachedOutput.NO_CACHE, Recipe.CODEC.encode(recipe), pathProvider.json(id.location())).join();
    }

    /**
     * A fresh builder is returned on each call; nothing built from it is kept or saved here.
     */
    @Override
    public Advancement.Builder advancement() {
        return Advancement.Builder.advancement();
    }

    @Override
    public HolderLookup.Provider registry() {
        return this.registry;
    }

    @Override
    public void includeRootAdvancement() {
    }
}
