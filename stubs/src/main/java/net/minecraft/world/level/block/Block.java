// Stand-in for Minecraft's Block: only what this mod and its host part use.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    @Nullable private String descriptionId;

    public Block(Properties properties) {
        super(properties);
        // Each block gets a single state with no properties in this stub; Minecraft builds one
        // state for each combination of the block's properties.
        this.stateDefinition = new StateDefinition<>(this, List.of(new BlockState(this)));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return simpleCodec(Block::new);
    }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return MapCodec.unit(() -> factory.apply(Properties.of()));
    }

    // A box in sixteenths of a block.
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    public final BlockState defaultBlockState() {
        return stateDefinition.getPossibleStates().get(0);
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    public Holder<Block> builtInRegistryHolder() {
        return BuiltInRegistries.BLOCK.wrapAsHolder(this);
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            descriptionId = Util.makeDescriptionId("block", properties.id() != null ? properties.id().location() : BuiltInRegistries.BLOCK.getKey(this));
        }
        return descriptionId;
    }

    public Item asItem() {
        Item air = Items.AIR; // makes sure the vanilla block items exist
        return Item.BY_BLOCK.getOrDefault(this, air);
    }

    public boolean isAir() {
        return false;
    }

    // Client-side display ticks (particles); nothing by default.
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    // Forge: blocks in minecraft:enchantment_power_provider give one point of enchanting power.
    public float getEnchantPowerBonus(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(BlockTags.ENCHANTMENT_POWER_PROVIDER) ? 1 : 0;
    }

    @Override
    public String toString() {
        // The bare id is given in this stub, while Minecraft wraps it as Block{...}.
        return String.valueOf(properties.id() != null ? properties.id().location() : BuiltInRegistries.BLOCK.getKey(this));
    }
}
