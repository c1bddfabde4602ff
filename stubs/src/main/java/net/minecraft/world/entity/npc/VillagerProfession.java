// Stand-in for Minecraft's VillagerProfession: the vanilla professions the mod trades with, registered when this class is initialised.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record VillagerProfession(Component name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                                 ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    public static final ResourceKey<VillagerProfession> ARMORER = register("armorer"), BUTCHER = register("butcher"),
            CARTOGRAPHER = register("cartographer"), CLERIC = register("cleric"), FARMER = register("farmer"),
            FISHERMAN = register("fisherman"), FLETCHER = register("fletcher"), LEATHERWORKER = register("leatherworker"),
            LIBRARIAN = register("librarian"), SHEPHERD = register("shepherd"), TOOLSMITH = register("toolsmith"),
            WEAPONSMITH = register("weaponsmith");

    // Each works at the POI of its own id. No caller reads vanilla's POIs, work sounds, requested items or secondary POIs: they are left out.
    private static ResourceKey<VillagerProfession> register(String id) {
        ResourceKey<VillagerProfession> key = ResourceKey.create(Registries.VILLAGER_PROFESSION, ResourceLocation.withDefaultNamespace(id));
        ResourceKey<PoiType> poi = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, key.location());
        Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, key, new VillagerProfession(
                Component.translatable("entity.minecraft.villager." + id), h -> h.is(poi), h -> h.is(poi), ImmutableSet.of(), ImmutableSet.of(), null));
        return key;
    }
}
