// Stand-in for Minecraft's LootItemCondition: a test on a LootContext, coded as JSON by its "condition" type.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    /** The condition types there are: vanilla's random chance and Forge's table id check. */
    Map<ResourceLocation, MapCodec<? extends LootItemCondition>> TYPES = Map.of(
            ResourceLocation.withDefaultNamespace("random_chance"), LootItemRandomChanceCondition.MAP_CODEC,
            ResourceLocation.fromNamespaceAndPath("forge", "loot_table_id"), LootTableIdCondition.MAP_CODEC);
    /**
     * Only these two condition types decode here. Minecraft registers every vanilla condition
     * type.
     */
    Codec<LootItemCondition> CODEC = ResourceLocation.CODEC.dispatch("condition", LootItemCondition::getType, TYPES::get);

    ResourceLocation getType();

    interface Builder {
        LootItemCondition build();
    }
}
