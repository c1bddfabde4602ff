// Stand-in for Minecraft's Ingredient: an item or an item tag, as a recipe's JSON names it ("ns:id" or "#ns:tag").
package net.minecraft.world.item.crafting;

import com.google.gson.JsonPrimitive;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Keeps only the id; Minecraft's also tests stacks.
 */
public final class Ingredient {
    private final String id;

    private Ingredient(String id) { this.id = id; }

    public static Ingredient of(ItemLike item) { return new Ingredient(BuiltInRegistries.ITEM.getKey(item.asItem()).toString()); }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient("#" + tag.location()); }

    JsonPrimitive toJson() { return new JsonPrimitive(id); }
}
