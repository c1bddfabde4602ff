// Stand-in for Minecraft's VillagerProfession: the vanilla professions, registered with their POIs and work sounds when this class is initialised.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class VillagerProfession {
    public static final ResourceKey<VillagerProfession> NONE = key("none");
    public static final ResourceKey<VillagerProfession> ARMORER = key("armorer");
    public static final ResourceKey<VillagerProfession> BUTCHER = key("butcher");
    public static final ResourceKey<VillagerProfession> CARTOGRAPHER = key("cartographer");
    public static final ResourceKey<VillagerProfession> CLERIC = key("cleric");
    public static final ResourceKey<VillagerProfession> FARMER = key("farmer");
    public static final ResourceKey<VillagerProfession> FISHERMAN = key("fisherman");
    public static final ResourceKey<VillagerProfession> FLETCHER = key("fletcher");
    public static final ResourceKey<VillagerProfession> LEATHERWORKER = key("leatherworker");
    public static final ResourceKey<VillagerProfession> LIBRARIAN = key("librarian");
    public static final ResourceKey<VillagerProfession> MASON = key("mason");
    public static final ResourceKey<VillagerProfession> NITWIT = key("nitwit");
    public static final ResourceKey<VillagerProfession> SHEPHERD = key("shepherd");
    public static final ResourceKey<VillagerProfession> TOOLSMITH = key("toolsmith");
    public static final ResourceKey<VillagerProfession> WEAPONSMITH = key("weaponsmith");

    static {
        // An unemployed villager may take any site that some profession works at; a nitwit none.
        register(NONE, h -> false, VillagerProfession::isJobSite, null);
        register(ARMORER, PoiTypes.ARMORER, SoundEvents.VILLAGER_WORK_ARMORER);
        register(BUTCHER, PoiTypes.BUTCHER, SoundEvents.VILLAGER_WORK_BUTCHER);
        register(CARTOGRAPHER, PoiTypes.CARTOGRAPHER, SoundEvents.VILLAGER_WORK_CARTOGRAPHER);
        register(CLERIC, PoiTypes.CLERIC, SoundEvents.VILLAGER_WORK_CLERIC);
        register(FARMER, PoiTypes.FARMER, SoundEvents.VILLAGER_WORK_FARMER);
        register(FISHERMAN, PoiTypes.FISHERMAN, SoundEvents.VILLAGER_WORK_FISHERMAN);
        register(FLETCHER, PoiTypes.FLETCHER, SoundEvents.VILLAGER_WORK_FLETCHER);
        register(LEATHERWORKER, PoiTypes.LEATHERWORKER, SoundEvents.VILLAGER_WORK_LEATHERWORKER);
        register(LIBRARIAN, PoiTypes.LIBRARIAN, SoundEvents.VILLAGER_WORK_LIBRARIAN);
        register(MASON, PoiTypes.MASON, SoundEvents.VILLAGER_WORK_MASON);
        register(NITWIT, h -> false, h -> false, null);
        register(SHEPHERD, PoiTypes.SHEPHERD, SoundEvents.VILLAGER_WORK_SHEPHERD);
        register(TOOLSMITH, PoiTypes.TOOLSMITH, SoundEvents.VILLAGER_WORK_TOOLSMITH);
        register(WEAPONSMITH, PoiTypes.WEAPONSMITH, SoundEvents.VILLAGER_WORK_WEAPONSMITH);
    }

    private final Component name;
    private final Predicate<Holder<PoiType>> heldJobSite;
    private final Predicate<Holder<PoiType>> acquirableJobSite;
    private final ImmutableSet<Item> requestedItems;
    private final ImmutableSet<Block> secondaryPoi;
    @Nullable
    private final SoundEvent workSound;

    public VillagerProfession(Component name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                              ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
        this.name = name;
        this.heldJobSite = heldJobSite;
        this.acquirableJobSite = acquirableJobSite;
        this.requestedItems = requestedItems;
        this.secondaryPoi = secondaryPoi;
        this.workSound = workSound;
    }

    public Component name() {
        return name;
    }

    public Predicate<Holder<PoiType>> heldJobSite() {
        return heldJobSite;
    }

    public Predicate<Holder<PoiType>> acquirableJobSite() {
        return acquirableJobSite;
    }

    public ImmutableSet<Item> requestedItems() {
        return requestedItems;
    }

    public ImmutableSet<Block> secondaryPoi() {
        return secondaryPoi;
    }

    @Nullable
    public SoundEvent workSound() {
        return workSound;
    }

    private static boolean isJobSite(Holder<PoiType> poi) {
        return BuiltInRegistries.VILLAGER_PROFESSION.stream().anyMatch(p -> p.heldJobSite().test(poi));
    }

    private static ResourceKey<VillagerProfession> key(String name) {
        return ResourceKey.create(Registries.VILLAGER_PROFESSION, ResourceLocation.withDefaultNamespace(name));
    }

    private static void register(ResourceKey<VillagerProfession> key, ResourceKey<PoiType> poi, SoundEvent workSound) {
        register(key, h -> h.is(poi), h -> h.is(poi), workSound);
    }

    // Gathering, farmland and item pick-up (mob AI) are not rebuilt, so requested items and secondary POIs stay empty.
    private static void register(ResourceKey<VillagerProfession> key, Predicate<Holder<PoiType>> held,
                                 Predicate<Holder<PoiType>> acquirable, @Nullable SoundEvent workSound) {
        Component name = Component.translatable("entity.minecraft.villager." + key.location().getPath());
        Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, key,
                new VillagerProfession(name, held, acquirable, ImmutableSet.of(), ImmutableSet.of(), workSound));
    }
}
