/*
 * Defines the mod's jukebox songs as registry keys and builds them from a BootstrapContext. Each
 * key names a song in the grape_flavored namespace. bootstrap first runs the vanilla
 * JukeboxSongs.bootstrap so the built-in discs share the same registry, then pairs each key with a
 * sound event from ModSounds, a length and a comparator output. The sound event holders must
 * already be bound, because register reads them eagerly.
 */
package net.lorroro.grapeflavored.sound;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.JukeboxSongs;
import net.minecraftforge.registries.RegistryObject;

/**
 * Fields in an interface are implicitly public static final, so other classes reach them as
 * ModJukeboxSongs.ABANDON_SHIP and so on.
 */
public interface ModJukeboxSongs extends JukeboxSongs {
    ResourceKey<JukeboxSong> ABANDON_SHIP = create("abandon_ship");
    ResourceKey<JukeboxSong> UNA_BALA = create("una_bala");
    ResourceKey<JukeboxSong> CANT_STOP = create("cant_stop");
    ResourceKey<JukeboxSong> ELEVATOR_MUSIC = create("elevator_music");
    ResourceKey<JukeboxSong> ALL_THE_THINGS_SHE_SAID = create("all_the_things_she_said");
    ResourceKey<JukeboxSong> TROPICALA = create("tropicala");
    ResourceKey<JukeboxSong> UNDEAD = create("undead");
    ResourceKey<JukeboxSong> VOYAGE = create("voyage");
    ResourceKey<JukeboxSong> BONUS_LEVEL = create("bonus_level");
    ResourceKey<JukeboxSong> BREEZE = create("breeze");
    ResourceKey<JukeboxSong> BELOW = create("below");
    ResourceKey<JukeboxSong> NO_ESCAPE = create("no_escape");
    ResourceKey<JukeboxSong> SNOWSTORM = create("snowstorm");
    ResourceKey<JukeboxSong> TIME = create("time");
    /**
     * The path keeps its hyphen, which resource paths allow, and is the same string used for the
     * matching sound event in ModSounds.
     */
    ResourceKey<JukeboxSong> WARDEN_RUN = create("warden-run");
    ResourceKey<JukeboxSong> WHISPERING_WOODS = create("whispering_woods");
    ResourceKey<JukeboxSong> BEGINNING = create("beginning");
    ResourceKey<JukeboxSong> NEW_WORLD = create("new_world");
    ResourceKey<JukeboxSong> MINECRAFT = create("minecraft");
    ResourceKey<JukeboxSong> DE_ROQUETES_VINC = create("de_roquetes_vinc");
    ResourceKey<JukeboxSong> COMO_TE_ATREVES = create("como_te_atreves");
    ResourceKey<JukeboxSong> GIORNOS_THEME = create("giornos_theme");

    /**
     * Builds a key in the jukebox song registry; for example "abandon_ship" becomes
     * grape_flavored:abandon_ship.
     */
    private static ResourceKey<JukeboxSong> create(String pName) {
        return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("grape_flavored", pName));
    }

    private static void register(
            BootstrapContext<JukeboxSong> pContext,
            ResourceKey<JukeboxSong> pKey,
            RegistryObject<SoundEvent> pSoundEvent,
            int pLengthInSeconds,
            int pComparatorOutput
    ) {
        // getHolder returns an Optional that get unwraps, so this throws if the sound event is not
        // registered yet. The description id comes out as jukebox_song.grape_flavored.abandon_ship
        // for that key and is used as the translation key for the song's name.
        pContext.register(
                pKey,
                new JukeboxSong(
                        pSoundEvent.getHolder().get(),
                        Component.translatable(Util.makeDescriptionId("jukebox_song", pKey.location())),
                        pLengthInSeconds,
                        pComparatorOutput
                )
        );
    }

    /**
     * Vanilla songs are registered first through the parent bootstrap, so a context given only
     * this method still holds the built-in discs.
     */
    static void bootstrap(BootstrapContext<JukeboxSong> pContext) {
        JukeboxSongs.bootstrap(pContext);
        // Lengths are in seconds and comparator outputs are the 0 to 15 signal a jukebox gives
        // while playing; abandon_ship, for example, lasts 100 seconds and gives 14.
        register(pContext, ABANDON_SHIP, ModSounds.ABANDON_SHIP, 100, 14);
        register(pContext, UNA_BALA, ModSounds.UNA_BALA, 182, 13);
        register(pContext, CANT_STOP, ModSounds.CANT_STOP, 265, 12);
        register(pContext, ELEVATOR_MUSIC, ModSounds.ELEVATOR_MUSIC, 190, 11);
        register(pContext, ALL_THE_THINGS_SHE_SAID, ModSounds.ALL_THE_THINGS_SHE_SAID, 219, 10);
        register(pContext, TROPICALA, ModSounds.TROPICALA, 205, 9);
        register(pContext, UNDEAD, ModSounds.UNDEAD, 136, 14);
        register(pContext, VOYAGE, ModSounds.VOYAGE, 126, 13);
        register(pContext, BONUS_LEVEL, ModSounds.BONUS_LEVEL, 138, 12);
        register(pContext, BREEZE, ModSounds.BREEZE, 118, 11);
        register(pContext, BELOW, ModSounds.BELOW, 119, 10);
        register(pContext, NO_ESCAPE, ModSounds.NO_ESCAPE, 146, 9);
        register(pContext, SNOWSTORM, ModSounds.SNOWSTORM, 172, 8);
        register(pContext, TIME, ModSounds.TIME, 147, 7);
        register(pContext, WARDEN_RUN, ModSounds.WARDEN_RUN, 185, 6);
        register(pContext, WHISPERING_WOODS, ModSounds.WHISPERING_WOODS, 139, 5);
        register(pContext, BEGINNING, ModSounds.BEGINNING, 149, 4);
        register(pContext, NEW_WORLD, ModSounds.NEW_WORLD, 154, 3);
        register(pContext, MINECRAFT, ModSounds.MINECRAFT, 245, 2);
        register(pContext, DE_ROQUETES_VINC, ModSounds.DE_ROQUETES_VINC, 44, 15);
        register(pContext, COMO_TE_ATREVES, ModSounds.COMO_TE_ATREVES, 235, 15);
        register(pContext, GIORNOS_THEME, ModSounds.GIORNOS_THEME, 137, 15);
    }
}
