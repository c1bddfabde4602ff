// Stand-in for Minecraft's RecipeSerializer: a recipe type's codec, registered by id; the vanilla crafting ones.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, "crafting_shaped", () -> ShapedRecipe.MAP_CODEC);
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, "crafting_shapeless", () -> ShapelessRecipe.MAP_CODEC);

    /**
     * No stream codec, unlike Minecraft's, which also declares one.
     */
    MapCodec<T> codec();
}
