/*
 * Registers the mod's sound events in the grape_flavored namespace through one Forge deferred
 * register. Each public field is a lazy RegistryObject made by registerSoundEvents. The SoundEvent
 * itself is built only when the registry event runs, which requires register to have been handed
 * the mod's bus group first. Most fields are the disc tracks that ModJukeboxSongs binds to songs,
 * and one is a villager work sound.
 */
package net.lorroro.grapeflavored.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Created at class load; the entries declared below are only queued until register(eventBus)
     * attaches this register to the bus.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "grape_flavored");

    //Records
    public static final RegistryObject<SoundEvent> ABANDON_SHIP = registerSoundEvents("abandon_ship");
    public static final RegistryObject<SoundEvent> UNA_BALA = registerSoundEvents("una_bala");
    public static final RegistryObject<SoundEvent> CANT_STOP = registerSoundEvents("cant_stop");
    public static final RegistryObject<SoundEvent> ELEVATOR_MUSIC = registerSoundEvents("elevator_music");
    public static final RegistryObject<SoundEvent> ALL_THE_THINGS_SHE_SAID = registerSoundEvents("all_the_things_she_said");
    public static final RegistryObject<SoundEvent> TROPICALA = registerSoundEvents("tropicala");
    public static final RegistryObject<SoundEvent> UNDEAD = registerSoundEvents("undead");
    public static final RegistryObject<SoundEvent> VOYAGE = registerSoundEvents("voyage");
    public static final RegistryObject<SoundEvent> BONUS_LEVEL = registerSoundEvents("bonus_level");
    public static final RegistryObject<SoundEvent> BREEZE = registerSoundEvents("breeze");
    public static final RegistryObject<SoundEvent> BELOW = registerSoundEvents("below");
    public static final RegistryObject<SoundEvent> NO_ESCAPE = registerSoundEvents("no_escape");
    public static final RegistryObject<SoundEvent> SNOWSTORM = registerSoundEvents("snowstorm");
    public static final RegistryObject<SoundEvent> TIME = registerSoundEvents("time");
    public static final RegistryObject<SoundEvent> WARDEN_RUN = registerSoundEvents("warden-run");
    public static final RegistryObject<SoundEvent> WHISPERING_WOODS = registerSoundEvents("whispering_woods");
    public static final RegistryObject<SoundEvent> BEGINNING = registerSoundEvents("beginning");
    public static final RegistryObject<SoundEvent> NEW_WORLD = registerSoundEvents("new_world");
    public static final RegistryObject<SoundEvent> MINECRAFT = registerSoundEvents("minecraft");
    public static final RegistryObject<SoundEvent> DE_ROQUETES_VINC = registerSoundEvents("de_roquetes_vinc");

    //Work Sound Support
    public static final RegistryObject<SoundEvent> VILLAGER_WORK_SOUNDWRIGHT = registerSoundEvents("villager_work_soundwright");

    public static final RegistryObject<SoundEvent> COMO_TE_ATREVES = registerSoundEvents("como_te_atreves");
    public static final RegistryObject<SoundEvent> GIORNOS_THEME = registerSoundEvents("giornos_theme");


    /**
     * createVariableRangeEvent gives a sound whose hearing range grows with playback volume
     * instead of a fixed range; the id, for example grape_flavored:abandon_ship, is the key the
     * client uses to find the sound's definition.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("grape_flavored", name)));
    }

    /**
     * Must be called during mod setup, before registration, or every RegistryObject here stays
     * unbound and ModJukeboxSongs.register fails at getHolder().get().
     */
    public static void register(BusGroup eventBus){
        SOUND_EVENTS.register(eventBus);
    }
}
