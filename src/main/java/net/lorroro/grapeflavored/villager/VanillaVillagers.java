/*
 * Registers three points of interest and a weaponsmith profession under the minecraft namespace,
 * the same namespace the game's own entries use. The grindstone POI covers every state of the
 * block held by VanillaBlocks.GRINDSTONE. The two soul POIs cover the mod's soul blast furnace and
 * soul smoker. Like ModVillagers, nothing here is created until register attaches both
 * DeferredRegisters to the bus.
 */
package net.lorroro.grapeflavored.villager;

import com.google.common.collect.ImmutableSet;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.VanillaBlocks;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VanillaVillagers {
    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "minecraft");

    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS =
            DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "minecraft");

    public static final RegistryObject<PoiType> GRINDSTONE_POI = POI_TYPES.register("grindstone_poi",
            () -> new PoiType(ImmutableSet.copyOf(VanillaBlocks.GRINDSTONE.get().getStateDefinition().getPossibleStates()), 1, 1));

    /**
     * No profession in this class refers to this POI or to SOUL_SMOKER_POI.
     */
    public static final RegistryObject<PoiType> SOUL_BLAST_FURNACE_POI = POI_TYPES.register("soul_blast_furnace_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlocks.SOUL_BLAST_FURNACE.get().getStateDefinition().getPossibleStates()), 1, 1));

    public static final RegistryObject<PoiType> SOUL_SMOKER_POI = POI_TYPES.register("soul_smoker_poi",
            () -> new PoiType(ImmutableSet.copyOf(ModBlocks.SOUL_SMOKER.get().getStateDefinition().getPossibleStates()), 1, 1));

    public static final RegistryObject<VillagerProfession> WEAPONSMITH = VILLAGER_PROFESSIONS.register("weaponsmith",
            () -> new VillagerProfession(Component.translatable("entity.minecraft.villager.weaponsmith"),
                    holder -> holder.get() == GRINDSTONE_POI.get(), holder -> holder.get() == GRINDSTONE_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_WEAPONSMITH));

    /**
     * Like ModVillagers.register, this must run during setup, or none of the suppliers above will
     * run.
     */
    public static void register(BusGroup eventBus) {
        POI_TYPES.register(eventBus);
        VILLAGER_PROFESSIONS.register(eventBus);
    }
}
