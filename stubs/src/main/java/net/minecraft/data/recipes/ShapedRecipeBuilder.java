// Stand-in for Minecraft's ShapedRecipeBuilder: builds a ShapedRecipe from rows and symbol definitions.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

/**
 * Collects pattern rows and symbol definitions and checks, when saved, that they match before
 * building a ShapedRecipe.
 */
public class ShapedRecipeBuilder extends RecipeBuilder<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { return define(symbol, Ingredient.of(tag)); }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { return define(symbol, Ingredient.of(item)); }

    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    /** The rows must be one width and use every defined symbol and no other (space is empty). */
    @Override
    protected Recipe<?> build() {
        String used = String.join("", rows).replace(" ", "");
        if (rows.isEmpty() || rows.stream().anyMatch(row -> row.length() != rows.get(0).length()) || key.containsKey(' ')
                || !used.chars().allMatch(c -> key.containsKey((char) c)) || !key.keySet().stream().allMatch(c -> used.indexOf(c) >= 0)) {
            throw new IllegalStateException("Pattern " + rows + " and key " + key.keySet() + " of the recipe of " + result + " do not match");
        }
        return new ShapedRecipe(group, category.getFolderName(), List.copyOf(rows), new LinkedHashMap<>(key), new ItemStack(result, count));
    }
}
