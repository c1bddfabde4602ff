// Stand-in for Minecraft's JukeboxSong: a song a jukebox plays (sound event, title, length, comparator output).
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
    /** The sound event by id, the description as {"translate": key} (a plain string when literal). */
    public static final Codec<JukeboxSong> CODEC = Codec.of(song -> {
        JsonObject json = new JsonObject();
        json.addProperty("sound_event", song.soundEvent.unwrapKey().orElseThrow().location().toString());
        JsonObject translate = new JsonObject();
        if (song.description.getContents() instanceof TranslatableContents contents) {
            translate.addProperty("translate", contents.getKey());
        }
        json.add("description", translate.size() > 0 ? translate : new JsonPrimitive(song.description.getString()));
        json.addProperty("length_in_seconds", song.lengthInSeconds);
        json.addProperty("comparator_output", song.comparatorOutput);
        return json;
    }, element -> {
        JsonObject json = element.getAsJsonObject();
        JsonElement description = json.get("description");
        return new JukeboxSong(
                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(json.get("sound_event").getAsString())).orElseThrow(),
                description.isJsonPrimitive() ? Component.literal(description.getAsString())
                        : Component.translatable(description.getAsJsonObject().get("translate").getAsString()),
                json.get("length_in_seconds").getAsFloat(),
                json.get("comparator_output").getAsInt());
    });
}
