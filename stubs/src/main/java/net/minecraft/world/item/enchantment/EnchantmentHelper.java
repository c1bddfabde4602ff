// Stand-in for Minecraft's EnchantmentHelper: the table's enchantment selection and the stack's enchantment lookup.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.MixinWeaver;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class EnchantmentHelper {
    // Enchanted books keep theirs as stored enchantments; every other stack as plain ones.
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        return stack.getOrDefault(stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    public static List<EnchantmentInstance> selectEnchantment(RandomSource random, ItemStack stack, int level, Stream<Holder<Enchantment>> possible) {
        // Woven head: the mixin config's injectors may answer instead.
        CallbackInfoReturnable<List<EnchantmentInstance>> cir = MixinWeaver.head(EnchantmentHelper.class, "selectEnchantment", random, stack, level, possible);
        if (cir.isCancelled()) {
            return cir.getReturnValue();
        }
        List<EnchantmentInstance> list = new ArrayList<>();
        int enchantability = stack.getItem().getEnchantmentValue();
        if (enchantability <= 0) {
            return list;
        }
        // Enchantability raises the power, then a triangular bonus of up to 15% either way.
        level += 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
        float bonus = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
        level = Math.max(Math.round(level + level * bonus), 1);
        List<EnchantmentInstance> available = getAvailableEnchantmentResults(level, stack, possible);
        if (!available.isEmpty()) {
            list.add(pickWeighted(random, available));
            while (random.nextInt(50) <= level) {
                filterCompatibleEnchantments(available, list.get(list.size() - 1));
                if (available.isEmpty()) {
                    break;
                }
                list.add(pickWeighted(random, available));
                level /= 2;
            }
        }
        return list;
    }

    // For each enchantment the item takes at a table (books take all), the highest level whose cost window holds the power.
    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int level, ItemStack stack, Stream<Holder<Enchantment>> possible) {
        List<EnchantmentInstance> list = new ArrayList<>();
        boolean book = stack.is(Items.BOOK);
        possible.filter(holder -> book || stack.getItem().canApplyAtEnchantingTable(stack, holder)).forEach(holder -> {
            Enchantment enchantment = holder.value();
            for (int l = enchantment.getMaxLevel(); l >= enchantment.getMinLevel(); l--) {
                if (level >= enchantment.getMinCost(l) && level <= enchantment.getMaxCost(l)) {
                    list.add(new EnchantmentInstance(holder, l));
                    break;
                }
            }
        });
        return list;
    }

    // Removes every result that cannot sit beside the given one.
    public static void filterCompatibleEnchantments(List<EnchantmentInstance> list, EnchantmentInstance chosen) {
        list.removeIf(instance -> !Enchantment.areCompatible(chosen.enchantment(), instance.enchantment()));
    }

    private static EnchantmentInstance pickWeighted(RandomSource random, List<EnchantmentInstance> list) {
        int total = 0;
        for (EnchantmentInstance instance : list) {
            total += instance.enchantment().value().getWeight();
        }
        int roll = random.nextInt(total);
        for (EnchantmentInstance instance : list) {
            roll -= instance.enchantment().value().getWeight();
            if (roll < 0) {
                return instance;
            }
        }
        return list.get(list.size() - 1);
    }
}
