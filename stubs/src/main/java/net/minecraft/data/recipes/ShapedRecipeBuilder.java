// Stand-in for Minecraft's ShapedRecipeBuilder: builds a ShapedRecipe from rows and symbol definitions.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Criterion;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        return define(symbol, Ingredient.of(tag));
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        if (symbol == ' ' || key.containsKey(symbol)) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is reserved or already defined");
        }
        key.put(symbol, ingredient);
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public ShapedRecipeBuilder group(@Nullable String group) {
        this.group = group;
        return this;
    }

    /** Every symbol in the rows must be defined, and every defined symbol used. */
    @Override
    protected Recipe<?> build() {
        StringBuilder used = new StringBuilder();
        rows.forEach(used::append);
        for (char symbol : used.toString().toCharArray()) {
            if (symbol != ' ' && !key.containsKey(symbol)) {
                throw new IllegalStateException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
            }
        }
        key.keySet().forEach(symbol -> {
            if (used.indexOf(symbol.toString()) < 0) {
                throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe of " + result);
            }
        });
        if (rows.isEmpty()) {
            throw new IllegalStateException("No pattern is defined for shaped recipe of " + result);
        }
        return new ShapedRecipe(group == null ? "" : group, category.getFolderName(), List.copyOf(rows), new LinkedHashMap<>(key), new ItemStack(result, count));
    }
}
