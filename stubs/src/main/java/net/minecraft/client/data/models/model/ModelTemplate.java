// Stand-in for Minecraft's ModelTemplate: a parent model and the texture slot a model made from it fills.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;

public class ModelTemplate {
    private final ResourceLocation parent;
    private final String textureSlot;

    public ModelTemplate(ResourceLocation parent, String textureSlot) {
        this.parent = parent;
        this.textureSlot = textureSlot;
    }

    /** Sends {"parent": ..., "textures": {slot: texture}} to output as model modelId; returns modelId. */
    public ResourceLocation create(ResourceLocation modelId, ResourceLocation texture, BiConsumer<ResourceLocation, ModelInstance> output) {
        output.accept(modelId, () -> {
            JsonObject json = new JsonObject();
            json.addProperty("parent", parent.toString());
            JsonObject textures = new JsonObject();
            textures.addProperty(textureSlot, texture.toString());
            json.add("textures", textures);
            return json;
        });
        return modelId;
    }
}
