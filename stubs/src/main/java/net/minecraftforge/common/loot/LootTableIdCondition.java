// Stand-in for Forge's LootTableIdCondition: passes when the rolled table is the given one.
package net.minecraftforge.common.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    public static final MapCodec<LootTableIdCondition> MAP_CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            ResourceLocation.CODEC.fieldOf("loot_table_id").forGetter(LootTableIdCondition::targetLootTableId)).apply(inst, LootTableIdCondition::new));

    @Override
    public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }

    @Override
    public ResourceLocation getType() { return ResourceLocation.fromNamespaceAndPath("forge", "loot_table_id"); }

    public record Builder(ResourceLocation targetLootTableId) implements LootItemCondition.Builder {
        @Override
        public LootItemCondition build() { return new LootTableIdCondition(targetLootTableId); }
    }
}
