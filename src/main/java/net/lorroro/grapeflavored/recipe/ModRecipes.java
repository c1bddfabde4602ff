/*
 * Holds a deferred register for recipe serializers in the grape_flavored namespace; register must
 * be given the mod's bus group so its entries are created during registration.
 */
package net.lorroro.grapeflavored.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "grape_flavored");


    public static void register(BusGroup eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
