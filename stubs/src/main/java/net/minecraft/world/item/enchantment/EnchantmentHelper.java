// Stand-in for Minecraft's EnchantmentHelper: the table's enchantment selection and the stack's enchantments.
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
        if (cir.isCancelled()) return cir.getReturnValue();
        List<EnchantmentInstance> list = new ArrayList<>();
        int enchantability = stack.getItem().getEnchantmentValue();
        if (enchantability <= 0) return list;
        // Enchantability raises the power, then a triangular bonus of up to 15% either way.
        level += 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
        level = Math.max(Math.round(level + level * (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F), 1);
        // For each enchantment the item takes at a table (books take all), the highest level whose cost window holds the power.
        List<EnchantmentInstance> available = new ArrayList<>();
        int power = level;
        possible.filter(h -> stack.is(Items.BOOK) || stack.getItem().canApplyAtEnchantingTable(stack, h)).forEach(h -> {
            for (int l = h.value().getMaxLevel(); l >= h.value().getMinLevel(); l--) {
                if (power >= h.value().getMinCost(l) && power <= h.value().getMaxCost(l)) {
                    available.add(new EnchantmentInstance(h, l));
                    break;
                }
            }
        });
        if (available.isEmpty()) return list;
        list.add(pick(random, available));
        while (random.nextInt(50) <= level) {
            EnchantmentInstance last = list.get(list.size() - 1);
            available.removeIf(i -> !Enchantment.areCompatible(last.enchantment(), i.enchantment()));
            if (available.isEmpty()) break;
            list.add(pick(random, available));
            level /= 2;
        }
        return list;
    }

    private static EnchantmentInstance pick(RandomSource random, List<EnchantmentInstance> list) {
        // A total weight of zero throws here, where Minecraft's weighted pick yields nothing.
        int roll = random.nextInt(list.stream().mapToInt(i -> i.enchantment().value().getWeight()).sum());
        for (EnchantmentInstance i : list) {
            if ((roll -= i.enchantment().value().getWeight()) < 0) return i;
        }
        return list.get(list.size() - 1);
    }
}
