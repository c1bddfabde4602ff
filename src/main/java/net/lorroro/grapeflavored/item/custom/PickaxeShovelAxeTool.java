/*
 * Item that acts as pickaxe, shovel and axe at once: any block in one of the three vanilla
 * mineable tags counts as correctly mined and breaks at a fixed speed set per tag, while both
 * enchanting hooks return false.
 */
package net.lorroro.grapeflavored.item.custom;

import net.minecraft.core.Holder;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.NotNull;

public class PickaxeShovelAxeTool extends Item {
    public PickaxeShovelAxeTool(Properties pProperties) {
        super(pProperties);

    }

    /**
     * Only these three tags are checked and no mining-level tag is consulted, so any block in one
     * of them counts as mined with the right tool.
     */
    public boolean isCorrectToolForDrops(@NotNull ItemStack pStack, @NotNull BlockState pState) {
        if (pState.is(BlockTags.MINEABLE_WITH_PICKAXE) || pState.is(BlockTags.MINEABLE_WITH_SHOVEL) || pState.is(BlockTags.MINEABLE_WITH_AXE))
            return true;
        else{
            return false;
        }
    }

    @Override
    public float getDestroySpeed(@NotNull ItemStack pStack, @NotNull BlockState pState) {
        // Tags are tested in this order, so a block in both the pickaxe and axe tags gets 9, not
        // 10; blocks in none fall back to the speed from Item.
        if (pState.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            return 9f;
        } else if (pState.is(BlockTags.MINEABLE_WITH_AXE)) {
            return 10f;
        } else if (pState.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
            return 11f;

        } else {
            return super.getDestroySpeed(pStack, pState);
        }
    }

    public boolean canApplyAtEnchantingTable(@NotNull ItemStack stack, @NotNull Holder<Enchantment> enchantment) {
        return false;
    }

    public boolean isBookEnchantable(@NotNull ItemStack stack, @NotNull ItemStack book) {
        return false;
    }
}
