/*
 * Declares two points of interest and two villager professions under the grape_flavored namespace.
 * A jukebox is the workstation for the soundwright and a decorated pot for the archaeologist. Each
 * entry is built from a supplier that runs only when its registry event fires, after register has
 * attached both DeferredRegisters to the mod event bus.
 */
package net.lorroro.grapeflavored.villager;

import com.google.common.collect.ImmutableSet;

import net.lorroro.grapeflavored.sound.ModSounds;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModVillagers {

    /**
     * Entries queued here are not created until the register method below attaches this
     * DeferredRegister to the bus.
     */
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "grape_flavored");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "grape_flavored");

    /**
     * Every jukebox block state counts, so a jukebox qualifies whatever its state. The two 1s are
     * the ticket count and the valid range, so one villager at a time can claim the block.
     */
    public static final RegistryObject<PoiType> JUKEBOX_POI = POI_TYPES.register("jukebox_poi",
            () -> new PoiType(ImmutableSet.copyOf(Blocks.JUKEBOX.getStateDefinition().getPossibleStates()), 1, 1));

    public static final RegistryObject<PoiType> DECORATED_POT_POI = POI_TYPES.register("decorated_pot_poi",
            () -> new PoiType(ImmutableSet.copyOf(Blocks.DECORATED_POT.getStateDefinition().getPossibleStates()), 1, 1));

    public static final RegistryObject<VillagerProfession> SOUNDWRIGHT = VILLAGER_PROFESSIONS.register("soundwright",
            () -> new VillagerProfession(Component.translatable("villager.soundwright"),
                    holder -> holder.get() == JUKEBOX_POI.get(), holder -> holder.get() == JUKEBOX_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(),
                    ModSounds.VILLAGER_WORK_SOUNDWRIGHT.get()));

    public static final RegistryObject<VillagerProfession> ARCHAEOLOGIST = VILLAGER_PROFESSIONS.register("archaeologist",
            () -> new VillagerProfession(Component.translatable("villager.archaeologist"),
                    holder -> holder.get() == DECORATED_POT_POI.get(), holder -> holder.get() == DECORATED_POT_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.DECORATED_POT_INSERT));

    /**
     * Call this once during mod setup, before registry events fire. Otherwise none of the
     * suppliers above ever run.
     */
    public static void register(BusGroup eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
