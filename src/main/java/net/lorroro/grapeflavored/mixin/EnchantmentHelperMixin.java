/*
 * Replaces the result of EnchantmentHelper.selectEnchantment by injecting at the head of that
 * method and passing its random source, item stack and stream of candidate enchantments to
 * AdditionalEnchantmentHelper. Each of the three injectors is cancellable and calls
 * setReturnValue, which cancels the callback, so the vanilla body does not run and the caller
 * receives the helper's list instead of the vanilla selection.
 */
package net.lorroro.grapeflavored.mixin;

import java.util.List;
import java.util.stream.Stream;

import net.lorroro.grapeflavored.util.AdditionalEnchantmentHelper;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public abstract class EnchantmentHelperMixin {

    @Inject(
            method = "selectEnchantment",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void selectAllPossibleEnchantmentsAtMaxLvl(RandomSource pRandom, ItemStack pStack, int pLevel, Stream<Holder<Enchantment>> pPossibleEnchantments, CallbackInfoReturnable<List<EnchantmentInstance>> cir) {
        // The enchanting level pLevel is not passed on, so the list returned here cannot depend on
        // the cost the player chose. The stream is handed over unread, which matters because a
        // Java stream can be consumed only once.
        cir.setReturnValue(AdditionalEnchantmentHelper.selectAllPossibleEnchantmentAtMaxLvl(pRandom, pStack, pPossibleEnchantments));
    }

    @Inject(
            method = "selectEnchantment",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void selectAllPossibleEnchantments(RandomSource pRandom, ItemStack pStack, int pLevel, Stream<Holder<Enchantment>> pPossibleEnchantments, CallbackInfoReturnable<List<EnchantmentInstance>> cir) {
        // Forwards all four vanilla inputs, including the level, to the helper's
        // selectEnchantment.
        cir.setReturnValue(AdditionalEnchantmentHelper.selectEnchantment(pRandom, pStack, pLevel, pPossibleEnchantments));
    }

    @Inject(
            method = "selectEnchantment",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void selectEnchantments(RandomSource pRandom, ItemStack pStack, int pLevel, Stream<Holder<Enchantment>> pPossibleEnchantments, CallbackInfoReturnable<List<EnchantmentInstance>> cir) {
        cir.setReturnValue(AdditionalEnchantmentHelper.selectEnchantment(pRandom, pStack, pLevel, pPossibleEnchantments));
    }
}
