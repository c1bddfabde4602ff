/*
 * Checks every mod item that carries a jukebox song against the song built in code and the
 * generated song JSON. The sound event must be a registered mod sound that is listed in
 * sounds.json, and the length and comparator output must agree. The set of songs that items play
 * must equal the whole song registry and hold 22 entries. The blank disc must play nothing.
 */
package net.lorroro.grapeflavored.sound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import net.lorroro.grapeflavored.datagen.ModDatapackEntries;
import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraftforge.fml.loading.GameLoader;
import org.junit.jupiter.api.Test;

class MusicDiscsTest {
    static JsonObject json(String path) {
        // Loads a classpath resource as a JSON object. The path is given without a leading slash,
        // because one is added here.
        return JsonParser.parseReader(new InputStreamReader(MusicDiscsTest.class.getResourceAsStream("/" + path))).getAsJsonObject();
    }

    @Test
    void eachDiscPlaysItsGeneratedSong() {
        GameLoader.get();
        JsonObject sounds = json("assets/grape_flavored/sounds.json");
        // The song registry is built from the mod's datapack builder on top of the vanilla lookup,
        // so each expected value comes from code, not from the generated files it is compared
        // with.
        HolderLookup.RegistryLookup<JukeboxSong> songs = ModDatapackEntries.BUILDER.build(VanillaRegistries.createLookup()).lookupOrThrow(Registries.JUKEBOX_SONG);
        Set<ResourceKey<JukeboxSong>> played = new HashSet<>();
        ModItems.ITEMS.getEntries().forEach(disc -> {
            ResourceKey<JukeboxSong> key = new ItemStack(disc.get()).get(DataComponents.JUKEBOX_PLAYABLE);
            // Items without the JUKEBOX_PLAYABLE component, such as the blank disc, are skipped
            // and add nothing to played.
            if (key == null) return;
            JsonObject generated = json("data/grape_flavored/jukebox_song/" + key.location().getPath() + ".json");
            JukeboxSong song = songs.getOrThrow(key).value();
            String sound = generated.get("sound_event").getAsString();
            // The id must belong to a registered mod sound, and that same sound object must be the
            // one the built song plays.
            assertTrue(ModSounds.SOUND_EVENTS.getEntries().stream().anyMatch(e -> e.getId().toString().equals(sound) && e.get() == song.soundEvent().value()), sound);
            // The keys in sounds.json have no namespace, so the "grape_flavored:" prefix is cut
            // off: "grape_flavored:x" is looked up as "x".
            assertTrue(sounds.has(sound.substring("grape_flavored:".length())), sound);
            assertEquals(song.lengthInSeconds(), generated.get("length_in_seconds").getAsFloat());
            assertEquals(song.comparatorOutput(), generated.get("comparator_output").getAsInt());
            played.add(key);
        });
        // Because played is a set, two discs that share one song count once. The registry
        // comparison means every song has some disc and no disc plays an unregistered song.
        assertEquals(songs.listElements().map(Holder.Reference::key).collect(Collectors.toSet()), played);
        assertEquals(22, played.size());
        assertNull(new ItemStack(ModItems.BLANK_MUSIC_DISC.get()).get(DataComponents.JUKEBOX_PLAYABLE));
    }
}
