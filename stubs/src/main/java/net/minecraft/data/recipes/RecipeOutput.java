// Stand-in for Minecraft's RecipeOutput: where recipe builders send each recipe, with its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeOutput {
    void accept(ResourceKey<Recipe<?>> id, Recipe<?> recipe, @Nullable ResourceLocation advancementId, @Nullable JsonElement advancement);

    Advancement.Builder advancement();

    HolderLookup.Provider registry();

    void includeRootAdvancement();
}
