// Stand-in for Minecraft's Enchantment: its definition (items, weight, levels, costs) and exclusive set.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Equality is identity: each registered enchantment is one object.
public final class Enchantment {
    private final Component description;
    private final EnchantmentDefinition definition;
    private final HolderSet<Enchantment> exclusiveSet;

    public Enchantment(Component description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet) {
        this.description = description;
        this.definition = definition;
        this.exclusiveSet = exclusiveSet;
    }

    public Component description() {
        return description;
    }

    public EnchantmentDefinition definition() {
        return definition;
    }

    public HolderSet<Enchantment> exclusiveSet() {
        return exclusiveSet;
    }

    public int getMaxLevel() {
        return definition.maxLevel();
    }

    public int getMinLevel() {
        return 1;
    }

    public int getWeight() {
        return definition.weight();
    }

    public int getMinCost(int level) {
        return definition.minCost().calculate(level);
    }

    public int getMaxCost(int level) {
        return definition.maxCost().calculate(level);
    }

    public boolean isSupportedItem(ItemStack stack) {
        return definition.supportedItems().contains(stack.getItem().builtInRegistryHolder());
    }

    // Primary items default to the supported items when none are given.
    public boolean isPrimaryItem(ItemStack stack) {
        Holder<Item> item = stack.getItem().builtInRegistryHolder();
        return isSupportedItem(stack) && definition.primaryItems().map(set -> set.contains(item)).orElse(true);
    }

    // The anvil's rule: the item is one of the supported items.
    public boolean canEnchant(ItemStack stack) {
        return isSupportedItem(stack);
    }

    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second) && !first.value().exclusiveSet().contains(second) && !second.value().exclusiveSet().contains(first);
    }

    @Override
    public String toString() {
        return "Enchantment{" + description.getString() + "}";
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, int weight,
                                        int maxLevel, Cost minCost, Cost maxCost, int anvilCost) {
    }

    public record Cost(int base, int perLevelAboveFirst) {
        public int calculate(int level) {
            return base + perLevelAboveFirst * (level - 1);
        }
    }
}
