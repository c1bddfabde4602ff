/*
 * Checks that chest loot modifiers add items only to the chest tables they name. The spawn bonus
 * chest always gains a fixed disc, the igloo chest stays unchanged, and shipwreck treasure gains
 * two items with separate odds, measured over many rolls. The roll helper passes starting loot
 * through LootModifierManager and reduces the result to its items.
 */
package net.lorroro.grapeflavored.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.loading.GameLoader;
import org.junit.jupiter.api.Test;

class LootModifiersTest {
    static List<Item> roll(String table, RandomSource random, ItemStack... loot) {
        // The table is named without its chests/ prefix in the default namespace, so "igloo_chest"
        // becomes minecraft:chests/igloo_chest. Stack counts are dropped, so only the items and
        // their order are compared.
        return LootModifierManager.apply(ResourceLocation.withDefaultNamespace("chests/" + table), List.of(loot), random).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void chestsGetTheItemsOfTheModifiersThatNameTheirTable() {
        GameLoader.get();
        // A fixed seed makes every roll below repeat from run to run, including the sampled rates.
        RandomSource random = RandomSource.create(3);
        for (int i = 0; i < 50; i++) {
            assertEquals(List.of(Items.BREAD, ModItems.MUSIC_DISC_NEW_WORLD.get()), roll("spawn_bonus_chest", random, new ItemStack(Items.BREAD)));
            assertEquals(List.of(Items.BREAD), roll("igloo_chest", random, new ItemStack(Items.BREAD)));
        }
        // Shipwreck treasure: the Abandon Ship disc at 0.4 and the epic bundle at 0.35, each rolled on its own.
        int discs = 0, bundles = 0;
        for (int i = 0; i < 2000; i++) {
            List<Item> loot = roll("shipwreck_treasure", random);
            discs += loot.contains(ModItems.MUSIC_DISC_ABANDON_SHIP.get()) ? 1 : 0;
            bundles += loot.contains(ModItems.EPIC_MYSTERIOUS_BUNDLE.get()) ? 1 : 0;
        }
        // With 2000 rolls and a tolerance of 0.04, the disc check passes for roughly 720 to 880
        // discs, and the bundle check for roughly 620 to 780 bundles.
        assertEquals(0.4, discs / 2000.0, 0.04);
        assertEquals(0.35, bundles / 2000.0, 0.04);
    }
}
