package net.lorroro.grapeflavored.util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

/**
 * The mod's own enchantment rolls for its tables. None of these calls EnchantmentHelper.selectEnchantment,
 * which the mixin sends here. Every list returned is mutable, since the tables remove from them.
 */
public class AdditionalEnchantmentHelper {

    /**
     * One roll at the given power: a weighted pick among the enchantments available at that power,
     * then further picks while random.nextInt(50) <= level, dropping those that conflict with the
     * last pick and halving the level each time.
     */
    public static List<EnchantmentInstance> selectEnchantment(RandomSource pRandom, ItemStack pStack, int pLevel, Stream<Holder<Enchantment>> pPossibleEnchantments) {
        List<EnchantmentInstance> list = new ArrayList<>();
        List<EnchantmentInstance> available = getAvailableEnchantments(pLevel, pStack, pPossibleEnchantments);
        // When nothing is available, the result is an empty list and no random number is drawn.
        if (available.isEmpty()) return list;

        list.add(weightedPick(pRandom, available));
        // At power 30 a second pick has odds of 31/50. The power then drops to 15, so a third pick
        // has 16/50, and so on.
        while (pRandom.nextInt(50) <= pLevel) {
            // This also drops the last pick itself, since an enchantment is never compatible with
            // itself, so nothing is picked twice.
            removeConflicts(available, list.get(list.size() - 1));
            if (available.isEmpty()) break;
            list.add(weightedPick(pRandom, available));
            // Halving changes only the odds of going on. The available list stays the one computed
            // at full power.
            pLevel /= 2;
        }
        return list;
    }

    /**
     * Every enchantment available at the given power, each at the highest level the power allows, none
     * conflicting with another; the random order of picks decides which of two conflicting ones stays.
     */
    public static List<EnchantmentInstance> selectAllPossibleEnchantment(RandomSource pRandom, ItemStack pStack, int pLevel, Stream<Holder<Enchantment>> pPossibleEnchantments) {
        return pickAll(pRandom, getAvailableEnchantments(pLevel, pStack, pPossibleEnchantments));
    }

    /**
     * Every enchantment that can go on the item, at its max level, none conflicting with another.
     */
    public static List<EnchantmentInstance> selectAllPossibleEnchantmentAtMaxLvl(RandomSource pRandom, ItemStack pStack, Stream<Holder<Enchantment>> pPossibleEnchantments) {
        List<EnchantmentInstance> available = new ArrayList<>();
        // No cost window applies here: every applicable enchantment comes in at its max level.
        pPossibleEnchantments.filter(holder -> canApply(pStack, holder))
                .forEach(holder -> available.add(new EnchantmentInstance(holder, holder.value().getMaxLevel())));
        return pickAll(pRandom, available);
    }

    /**
     * For each enchantment that can go on the item, the highest level whose cost window holds the power.
     */
    private static List<EnchantmentInstance> getAvailableEnchantments(int pLevel, ItemStack pStack, Stream<Holder<Enchantment>> pPossibleEnchantments) {
        List<EnchantmentInstance> list = new ArrayList<>();
        pPossibleEnchantments.filter(holder -> canApply(pStack, holder)).forEach(holder -> {
            Enchantment enchantment = holder.value();
            // Scans from the top level down, so the first match is the highest. An enchantment
            // with no level whose window holds the power is left out.
            for (int level = enchantment.getMaxLevel(); level >= enchantment.getMinLevel(); level--) {
                if (pLevel >= enchantment.getMinCost(level) && pLevel <= enchantment.getMaxCost(level)) {
                    list.add(new EnchantmentInstance(holder, level));
                    break;
                }
            }
        });
        return list;
    }

    /**
     * A book takes any enchantment; other items decide through canApplyAtEnchantingTable, as in Forge.
     */
    private static boolean canApply(ItemStack pStack, Holder<Enchantment> pHolder) {
        return pStack.is(Items.BOOK) || pStack.getItem().canApplyAtEnchantingTable(pStack, pHolder);
    }

    private static List<EnchantmentInstance> pickAll(RandomSource pRandom, List<EnchantmentInstance> pAvailable) {
        List<EnchantmentInstance> list = new ArrayList<>();
        // The loop ends because each pass removes at least the entry just picked.
        while (!pAvailable.isEmpty()) {
            list.add(weightedPick(pRandom, pAvailable));
            removeConflicts(pAvailable, list.get(list.size() - 1));
        }
        return list;
    }

    private static EnchantmentInstance weightedPick(RandomSource pRandom, List<EnchantmentInstance> pAvailable) {
        int total = 0;
        for (EnchantmentInstance instance : pAvailable) total += instance.enchantment().value().getWeight();
        // nextInt needs a positive bound. With weights 10 and 5, a roll of 12 passes the first (12
        // - 10 = 2) and lands on the second (2 - 5 < 0).
        int roll = pRandom.nextInt(Math.max(total, 1));
        for (EnchantmentInstance instance : pAvailable) {
            roll -= instance.enchantment().value().getWeight();
            if (roll < 0) return instance;
        }
        // Reached only when the weights sum to zero or less.
        return pAvailable.get(pAvailable.size() - 1);
    }

    private static void removeConflicts(List<EnchantmentInstance> pAvailable, EnchantmentInstance pPicked) {
        // Changes the given list in place.
        pAvailable.removeIf(instance -> !Enchantment.areCompatible(pPicked.enchantment(), instance.enchantment()));
    }
}
