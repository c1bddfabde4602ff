// Stand-in for Minecraft's ShapedRecipe: a crafting grid pattern, its key, and the result (JSON form only).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record ShapedRecipe(String group, String category, List<String> pattern, Map<Character, Ingredient> key, ItemStack result) implements Recipe<Object> {
    /** A result stack as {"id": ..., "count": ...}. */
    static final Codec<ItemStack> RESULT_CODEC = Codec.of(stack -> {
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.getCount());
        return json;
    }, json -> new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(json.getAsJsonObject().get("id").getAsString())),
            json.getAsJsonObject().has("count") ? json.getAsJsonObject().get("count").getAsInt() : 1));

    public static final MapCodec<ShapedRecipe> MAP_CODEC = MapCodec.of((recipe, json) -> {
        if (!recipe.group.isEmpty()) {
            json.addProperty("group", recipe.group);
        }
        json.addProperty("category", recipe.category);
        JsonObject key = new JsonObject();
        recipe.key.forEach((symbol, ingredient) -> key.add(symbol.toString(), Ingredient.CODEC.encode(ingredient)));
        json.add("key", key);
        json.add("pattern", Codec.STRING.listOf().encode(recipe.pattern));
        json.add("result", RESULT_CODEC.encode(recipe.result));
    }, json -> {
        Map<Character, Ingredient> key = new LinkedHashMap<>();
        json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.CODEC.decode(e.getValue())));
        return new ShapedRecipe(json.has("group") ? json.get("group").getAsString() : "", json.get("category").getAsString(),
                Codec.STRING.listOf().decode(json.get("pattern")), key, RESULT_CODEC.decode(json.get("result")));
    });

    @Override
    public RecipeSerializer<ShapedRecipe> getSerializer() {
        return RecipeSerializer.SHAPED_RECIPE;
    }
}
