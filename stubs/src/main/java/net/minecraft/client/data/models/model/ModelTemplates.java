// Stand-in for Minecraft's ModelTemplates: the item templates this mod uses.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.ResourceLocation;

public class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = new ModelTemplate(ResourceLocation.withDefaultNamespace("item/generated"), "layer0");
    public static final ModelTemplate FLAT_HANDHELD_ITEM = new ModelTemplate(ResourceLocation.withDefaultNamespace("item/handheld"), "layer0");
}
