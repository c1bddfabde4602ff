// Stand-in for Minecraft's Ingredient: some items, or an item tag; JSON "ns:id", ["ns:id", ...] or "#ns:tag".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);
    private final List<Item> items;
    @Nullable
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, @Nullable TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) {
            list.add(item.asItem());
        }
        return new Ingredient(List.copyOf(list), null);
    }

    public static Ingredient of(TagKey<Item> tag) {
        return new Ingredient(List.of(), tag);
    }

    private JsonElement toJson() {
        if (tag != null) {
            return new JsonPrimitive("#" + tag.location());
        }
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(BuiltInRegistries.ITEM.getKey(item).toString()));
        return array.size() == 1 ? array.get(0) : array;
    }

    private static Ingredient fromJson(JsonElement json) {
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            return of(TagKey.create(Registries.ITEM, ResourceLocation.parse(json.getAsString().substring(1))));
        }
        List<Item> items = new ArrayList<>();
        (json.isJsonArray() ? json.getAsJsonArray() : List.of(json)).forEach(id -> items.add(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(id.getAsString()))));
        return new Ingredient(List.copyOf(items), null);
    }
}
