// Stand-in for Minecraft's ShapedRecipe: a crafting grid pattern, its key, and the result (written to JSON, never read back).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

/**
 * No pattern checks here; Minecraft rejects uneven rows, grids over 3x3, and symbols missing from
 * key or pattern.
 */
public record ShapedRecipe(String group, String category, List<String> pattern, Map<Character, Ingredient> key, ItemStack result) implements Recipe<Object> {
    public static final MapCodec<ShapedRecipe> MAP_CODEC = MapCodec.of((recipe, json) -> {
        JsonObject key = new JsonObject();
        recipe.key.forEach((symbol, ingredient) -> key.add(symbol.toString(), ingredient.toJson()));
        head(json, recipe.group, recipe.category).add("key", key);
        json.add("pattern", Codec.STRING.listOf().encode(recipe.pattern));
        json.add("result", result(recipe.result));
    }, ShapedRecipe::unread);

    /** Adds the group (when there is one) and the category. */
    static JsonObject head(JsonObject json, String group, String category) {
        if (!group.isEmpty()) json.addProperty("group", group);
        json.addProperty("category", category);
        return json;
    }

    /** A result stack as {"id": ..., "count": ...}. */
    static JsonObject result(ItemStack stack) {
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.getCount());
        return json;
    }

    /** Nothing reads recipes back: the stand-in only writes them. */
    static <R> R unread(JsonObject json) {
        throw new UnsupportedOperationException("Recipes are only written");
    }

    @Override
    public RecipeSerializer<ShapedRecipe> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }
}
