/*
 * Declares the mod's global loot modifier codecs in the grape_flavored namespace, one of them
 * add_item from AddItemModifier, and attaches their deferred register to an event bus group.
 */
package net.lorroro.grapeflavored.loot;

import com.mojang.serialization.MapCodec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "grape_flavored");

    /**
     * Resolves only after register(eventBus) has run and the registry event has fired.
     */
    public static final RegistryObject<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.MAP_CODEC_SUPPLIER);

    public static void register(BusGroup eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
