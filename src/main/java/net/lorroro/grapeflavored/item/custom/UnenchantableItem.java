/*
 * Plain item whose two enchanting hooks answer false for every stack, enchantment and book, so
 * nothing can be applied to it at an enchanting table or from a book.
 */
package net.lorroro.grapeflavored.item.custom;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import org.jetbrains.annotations.NotNull;

public class UnenchantableItem extends Item {
    public UnenchantableItem(Properties pProperties) {
        super(pProperties);
    }

    public boolean canApplyAtEnchantingTable(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        return false;
    }

    public boolean isBookEnchantable(@NotNull ItemStack stack, @NotNull ItemStack book) {
        return false;
    }
}
