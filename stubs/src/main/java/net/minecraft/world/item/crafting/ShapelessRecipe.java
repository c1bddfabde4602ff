// Stand-in for Minecraft's ShapelessRecipe: ingredients in any arrangement, and the result (JSON form only).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ShapelessRecipe(String group, String category, ItemStack result, List<Ingredient> ingredients) implements Recipe<Object> {
    public static final MapCodec<ShapelessRecipe> MAP_CODEC = MapCodec.of((recipe, json) -> {
        if (!recipe.group.isEmpty()) {
            json.addProperty("group", recipe.group);
        }
        json.addProperty("category", recipe.category);
        json.add("ingredients", Ingredient.CODEC.listOf().encode(recipe.ingredients));
        json.add("result", ShapedRecipe.RESULT_CODEC.encode(recipe.result));
    }, json -> new ShapelessRecipe(json.has("group") ? json.get("group").getAsString() : "", json.get("category").getAsString(),
            ShapedRecipe.RESULT_CODEC.decode(json.get("result")), Ingredient.CODEC.listOf().decode(json.get("ingredients"))));

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() {
        return RecipeSerializer.SHAPELESS_RECIPE;
    }
}
