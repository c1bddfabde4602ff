// Stand-in for Minecraft's Recipe: a recipe coded as JSON by its "type" (its serializer's id).
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** T is the recipe's input, which the stand-in never matches. */
public interface Recipe<T> {
    Codec<Recipe<?>> CODEC = ResourceLocation.CODEC.<RecipeSerializer<?>>xmap(BuiltInRegistries.RECIPE_SERIALIZER::getValue, BuiltInRegistries.RECIPE_SERIALIZER::getKey)
            .dispatch("type", Recipe::getSerializer, serializer -> (MapCodec<? extends Recipe<?>>) serializer.codec());

    RecipeSerializer<? extends Recipe<T>> getSerializer();
}
