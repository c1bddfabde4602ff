// Stand-in for Minecraft's BlockEntityRendererProvider: makes a renderer from a Context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.resources.model.MaterialSet;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    /**
     * Only models and materials; the game's Context also carries dispatchers and more.
     */
    record Context(EntityModelSet entityModelSet, MaterialSet materials) {
        public ModelPart bakeLayer(ModelLayerLocation layer) { return entityModelSet.bakeLayer(layer); }
    }
}
