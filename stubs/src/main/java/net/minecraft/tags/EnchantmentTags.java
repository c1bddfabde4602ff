// Stand-in for Minecraft's EnchantmentTags: the enchantment tags this mod and the vanilla enchantment data use.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public interface EnchantmentTags {
    TagKey<Enchantment> IN_ENCHANTING_TABLE = create("in_enchanting_table");
    TagKey<Enchantment> TREASURE = create("treasure");
    TagKey<Enchantment> NON_TREASURE = create("non_treasure");
    TagKey<Enchantment> CURSE = create("curse");
    TagKey<Enchantment> TRADEABLE = create("tradeable");
    TagKey<Enchantment> ON_TRADED_EQUIPMENT = create("on_traded_equipment");
    TagKey<Enchantment> DOUBLE_TRADE_PRICE = create("double_trade_price");
    TagKey<Enchantment> ARMOR_EXCLUSIVE = create("exclusive_set/armor");
    TagKey<Enchantment> BOOTS_EXCLUSIVE = create("exclusive_set/boots");
    TagKey<Enchantment> BOW_EXCLUSIVE = create("exclusive_set/bow");
    TagKey<Enchantment> CROSSBOW_EXCLUSIVE = create("exclusive_set/crossbow");
    TagKey<Enchantment> DAMAGE_EXCLUSIVE = create("exclusive_set/damage");
    TagKey<Enchantment> MINING_EXCLUSIVE = create("exclusive_set/mining");
    TagKey<Enchantment> RIPTIDE_EXCLUSIVE = create("exclusive_set/riptide");

    private static TagKey<Enchantment> create(String name) {
        return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
