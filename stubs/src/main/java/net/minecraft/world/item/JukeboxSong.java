// Stand-in for Minecraft's JukeboxSong: a song a jukebox plays (sound event, title, length, comparator output).
package net.minecraft.world.item;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /** The sound event by id, the (translated) description as {"translate": key}. Songs are written, never read back. */
    public static final Codec<JukeboxSong> CODEC = Codec.of(song -> {
        JsonObject json = new JsonObject(), description = new JsonObject();
        json.addProperty("sound_event", song.soundEvent.unwrapKey().orElseThrow().location().toString());
        // A non-translatable description throws here; Minecraft's codec writes any component.
        description.addProperty("translate", ((TranslatableContents) song.description.getContents()).getKey());
        json.add("description", description);
        json.addProperty("length_in_seconds", song.lengthInSeconds);
        json.addProperty("comparator_output", song.comparatorOutput);
        return json;
    }, json -> { throw new UnsupportedOperationException("Jukebox songs are only written"); });
}
