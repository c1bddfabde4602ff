// Stand-in for Minecraft's Enchantment: the items it goes on, its weight, levels and costs, and its exclusive set.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Equality is identity: each registered enchantment is one object.
public final class Enchantment {
    /**
     * Keeps no description or effects, unlike Minecraft's record.
     */
    private final HolderSet<Item> supportedItems;
    private final Optional<HolderSet<Item>> primaryItems;
    private final HolderSet<Enchantment> exclusiveSet;
    // weight, max level, min cost (base, per level above first), max cost (base, per level)
    private final int[] data;

    public Enchantment(HolderSet<Item> supportedItems, Optional<HolderSet<Item>> primaryItems, HolderSet<Enchantment> exclusiveSet, int[] data) {
        this.supportedItems = supportedItems;
        this.primaryItems = primaryItems;
        this.exclusiveSet = exclusiveSet;
        this.data = data;
    }

    public int getWeight() { return data[0]; }

    public int getMaxLevel() { return data[1]; }

    public int getMinLevel() { return 1; }

    public int getMinCost(int level) { return data[2] + data[3] * (level - 1); }

    public int getMaxCost(int level) { return data[4] + data[5] * (level - 1); }

    // The anvil's rule: the item is one of the supported items.
    public boolean canEnchant(ItemStack stack) {
        return supportedItems.contains(stack.getItem().builtInRegistryHolder());
    }

    // Primary items default to the supported items when none are given.
    public boolean isPrimaryItem(ItemStack stack) {
        return canEnchant(stack) && primaryItems.map(set -> set.contains(stack.getItem().builtInRegistryHolder())).orElse(true);
    }

    public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
        return !first.equals(second) && !first.value().exclusiveSet.contains(second) && !second.value().exclusiveSet.contains(first);
    }
}
