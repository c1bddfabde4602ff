// Stand-in for Minecraft's EntityModelSet: bakes a known layer into a root ModelPart named for it.
package net.minecraft.client.model.geom;

import java.util.Set;

public class EntityModelSet {
    private final Set<ModelLayerLocation> layers;

    public EntityModelSet(Set<ModelLayerLocation> layers) {
        this.layers = Set.copyOf(layers);
    }

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        if (!layers.contains(layer)) throw new IllegalArgumentException("No model for layer " + layer);
        return new ModelPart(layer.toString());
    }
}
