// Stand-in for Minecraft's ShapelessRecipe: ingredients in any arrangement, and the result (written to JSON, never read back).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/**
 * The category is a plain string, written unchecked, where Minecraft uses the CraftingBookCategory
 * enum.
 */
public record ShapelessRecipe(String group, String category, ItemStack result, List<Ingredient> ingredients) implements Recipe<Object> {
    public static final MapCodec<ShapelessRecipe> MAP_CODEC = MapCodec.of((recipe, json) -> {
        JsonArray ingredients = new JsonArray();
        recipe.ingredients.forEach(ingredient -> ingredients.add(ingredient.toJson()));
        ShapedRecipe.head(json, recipe.group, recipe.category).add("ingredients", ingredients);
        json.add("result", ShapedRecipe.result(recipe.result));
    }, ShapedRecipe::unread);

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() { return RecipeSerializer.SHAPELESS_RECIPE; }
}
