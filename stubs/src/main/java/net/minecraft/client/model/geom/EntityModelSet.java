// Stand-in for Minecraft's EntityModelSet: bakes a layer into a ModelPart named for it.
package net.minecraft.client.model.geom;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        // Any layer bakes; Minecraft throws for a layer without a model.
        return new ModelPart(layer.model() + "#" + layer.layer());
    }
}
