// Stand-in for Minecraft's ModelLayers: the layers this mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation BOOK = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("book"), "main");
    public static final ModelLayerLocation SLIME = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("slime"), "main");
    public static final ModelLayerLocation SLIME_OUTER = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("slime"), "outer");
}
