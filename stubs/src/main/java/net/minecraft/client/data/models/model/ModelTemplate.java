// Stand-in for Minecraft's ModelTemplate: a parent model and the texture slot a model made from it fills.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public record ModelTemplate(ResourceLocation parent, String textureSlot) {
    /** Sends {"parent": ..., "textures": {slot: texture}} to output as model modelId; returns modelId. */
    public ResourceLocation create(ResourceLocation modelId, ResourceLocation texture, BiConsumer<ResourceLocation, ModelInstance> output) {
        output.accept(modelId, () -> {
            JsonObject json = new JsonObject(), textures = new JsonObject();
            json.addProperty("parent", parent.toString());
            textures.addProperty(textureSlot, texture.toString());
            json.add("textures", textures);
            return json;
        });
        return modelId;
    }
}
