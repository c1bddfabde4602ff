// Stand-in for Minecraft's RecipeBuilder: what shaped and shapeless builders share (result, criteria, group, save).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

/**
 * Keeps the result, count, group and unlock criteria for the shaped and shapeless builders, and
 * saves each recipe with an advancement that unlocks it; an abstract class here, where Minecraft's
 * RecipeBuilder is an interface.
 */
@SuppressWarnings("unchecked")
public abstract class RecipeBuilder<B extends RecipeBuilder<B>> {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, Criterion> criteria = new LinkedHashMap<>();
    protected String group = "";

    protected RecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    public B unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return (B) this;
    }

    public B group(@Nullable String group) {
        this.group = group == null ? "" : group;
        return (B) this;
    }

    /** Saves under the result item's id. */
    public void save(RecipeOutput output) {
        save(output, ResourceKey.create(Registries.RECIPE, BuiltInRegistries.ITEM.getKey(result)));
    }

    /** Saves under name parsed as an id ("minecraft" when it names no namespace). */
    public void save(RecipeOutput output, String name) {
        // Minecraft throws when name equals the result item's default id, but this stub saves
        // under it anyway.
        save(output, ResourceKey.create(Registries.RECIPE, ResourceLocation.parse(name)));
    }

    public void save(RecipeOutput output, ResourceKey<Recipe<?>> id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id.location());
        JsonObject recipeCondition = new JsonObject();
        recipeCondition.addProperty("recipe", id.location().toString());
        Advancement.Builder advancement = output.advancement().addCriterion("has_the_recipe", new Criterion("minecraft:recipe_unlocked", recipeCondition));
        criteria.forEach(advancement::addCriterion);
        output.accept(id, build(), id.location().withPrefix("recipes/" + category.getFolderName() + "/"), advancement.build().toJson());
    }

    protected abstract Recipe<?> build();
}
