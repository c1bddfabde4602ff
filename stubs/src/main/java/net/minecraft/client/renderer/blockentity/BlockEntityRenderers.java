// Stand-in for Minecraft's BlockEntityRenderers: the table of registered block entity renderer providers.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(
            BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Builds the renderer registered for the type, with a fresh Context (known model layers, sprites by material). */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T, ?> create(BlockEntityType<T> type) {
        BlockEntityRendererProvider<T, ?> provider = (BlockEntityRendererProvider<T, ?>) PROVIDERS.get(type);
        if (provider == null) throw new IllegalStateException("No block entity renderer registered for " + type);
        return provider.create(new BlockEntityRendererProvider.Context(new EntityModelSet(ModelLayers.getKnownLocations()),
                material -> new TextureAtlasSprite(material.atlasLocation(), material.texture())));
    }
}
