// Stand-in for Minecraft's BlockBehaviour: the overridable block hooks this mod uses, and block Properties.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected static final VoxelShape FULL_BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected abstract MapCodec<? extends Block> codec();

    // Called when a player uses the block with an empty-handed action (see BlockState.useWithoutItem).
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return FULL_BLOCK;
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    protected boolean useShapeForLightOcclusion(BlockState state) {
        return false;
    }

    public static class Properties {
        /**
         * Only the id is held in this stub, while Minecraft's Properties also carry strength,
         * sound, light, map colour and other block settings.
         */
        @Nullable ResourceKey<Block> id;

        public static Properties of() {
            return new Properties();
        }

        // Copies another block's behaviour settings (none are kept here), not its id.
        public static Properties ofFullCopy(BlockBehaviour block) {
            return new Properties();
        }

        public Properties setId(ResourceKey<Block> key) {
            this.id = key;
            return this;
        }

        @Nullable
        public ResourceKey<Block> id() {
            return id;
        }
    }
}
