// Stand-in for Minecraft's ModelLayers: the layers this mod bakes, kept in the set of known layers.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    private static final Set<ModelLayerLocation> ALL_MODELS = new LinkedHashSet<>();

    public static final ModelLayerLocation BOOK = register("book", "main");
    public static final ModelLayerLocation SLIME = register("slime", "main");
    public static final ModelLayerLocation SLIME_OUTER = register("slime", "outer");

    private static ModelLayerLocation register(String model, String layer) {
        ModelLayerLocation location = new ModelLayerLocation(ResourceLocation.withDefaultNamespace(model), layer);
        if (!ALL_MODELS.add(location)) throw new IllegalStateException("Duplicate registration for " + location);
        return location;
    }

    public static Set<ModelLayerLocation> getKnownLocations() {
        return Collections.unmodifiableSet(ALL_MODELS);
    }
}
