// Stand-in for Forge's ForgeRegistries: Forge views of the game registries, and Forge's own loot modifier one.
package net.minecraftforge.registries;

import com.mojang.serialization.MapCodec;
import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/**
 * Only some of Forge's fields are here; the real class also has ones such as ENTITY_TYPES and
 * FLUIDS.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.of(BuiltInRegistries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.of(BuiltInRegistries.ITEM);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = IForgeRegistry.of(BuiltInRegistries.BLOCK_ENTITY_TYPE);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = IForgeRegistry.of(BuiltInRegistries.SOUND_EVENT);
    public static final IForgeRegistry<PoiType> POI_TYPES = IForgeRegistry.of(BuiltInRegistries.POINT_OF_INTEREST_TYPE);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = IForgeRegistry.of(BuiltInRegistries.VILLAGER_PROFESSION);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = IForgeRegistry.of(BuiltInRegistries.RECIPE_SERIALIZER);
    private static final MappedRegistry<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS = BuiltInRegistries.add(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
    public static final Supplier<IForgeRegistry<MapCodec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = () -> IForgeRegistry.of(LOOT_MODIFIERS);

    public static class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("forge", "global_loot_modifier_serializers"));
    }
}
