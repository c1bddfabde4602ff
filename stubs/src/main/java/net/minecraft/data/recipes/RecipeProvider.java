// Stand-in for Minecraft's RecipeProvider: recipe builders and unlock criteria for a subclass's buildRecipes.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final HolderLookup.Provider registries;
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        this.registries = registries;
        this.output = output;
    }

    protected abstract void buildRecipes();

    /** Vanilla's block families are left out of the stand-in, so there is no family to walk. */
    protected void generateForEnabledBlockFamilies(FeatureFlagSet enabledFeatures) {
    }

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return shaped(category, result, 1); }

    public ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return ShapedRecipeBuilder.shaped(category, result, count); }

    public ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) { return ShapelessRecipeBuilder.shapeless(category, result, count); }

    protected static String getHasName(ItemLike item) { return "has_" + itemId(item).getPath(); }

    protected Criterion has(ItemLike item) { return inventoryChanged(itemId(item).toString()); }

    protected Criterion has(TagKey<Item> tag) { return inventoryChanged("#" + tag.location()); }

    /** The item registry defaults to minecraft:air, which names an item it no longer holds (a vanilla id a mod's entry took). */
    private static ResourceLocation itemId(ItemLike item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item.asItem());
        return id != null ? id : ResourceLocation.withDefaultNamespace("air");
    }

    private static Criterion inventoryChanged(String items) {
        JsonObject predicate = new JsonObject(), conditions = new JsonObject();
        predicate.addProperty("items", items);
        JsonArray itemPredicates = new JsonArray();
        itemPredicates.add(predicate);
        conditions.add("items", itemPredicates);
        return new Criterion("minecraft:inventory_changed", conditions);
    }
}
