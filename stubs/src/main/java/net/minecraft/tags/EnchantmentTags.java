// Stand-in for Minecraft's EnchantmentTags: the enchantment tags this mod and the villager trades use.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public interface EnchantmentTags {
    TagKey<Enchantment> IN_ENCHANTING_TABLE = create("in_enchanting_table"), TRADEABLE = create("tradeable"),
            ON_TRADED_EQUIPMENT = create("on_traded_equipment"), DOUBLE_TRADE_PRICE = create("double_trade_price");

    private static TagKey<Enchantment> create(String name) {
        return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
