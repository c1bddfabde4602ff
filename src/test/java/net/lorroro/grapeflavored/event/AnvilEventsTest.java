/*
 * Posts AnvilUpdateEvent on its bus and checks the mod's anvil rules: free renaming, a damaging
 * "Amposta" name, disc recipes selected by the right item's custom name, full repair from one
 * material, durability combining, enchantment merging, and the creative and enchanted-book
 * exceptions. The test player records damage taken, drops and messages in lists that the tests
 * read back afterwards. Because the player is an instance field, each test method starts with a
 * fresh one under JUnit's default per-method lifecycle.
 */
package net.lorroro.grapeflavored.event;

import static net.lorroro.grapeflavored.item.ModItems.*;
import static net.minecraft.core.component.DataComponents.CUSTOM_NAME;
import static net.minecraft.core.component.DataComponents.STORED_ENCHANTMENTS;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.loading.GameLoader;
import org.junit.jupiter.api.Test;

class AnvilEventsTest {
    static final GameLoader GAME = GameLoader.get();
    final Player p = new Player(new Level(GAME.registryAccess(), false), "p");

    AnvilUpdateEvent post(ItemStack l, ItemStack r, String name) {
        // The incoming cost is always 5, so a cost still at 5 after posting means the handler left
        // it alone, while 0 means it was cleared.
        AnvilUpdateEvent e = new AnvilUpdateEvent(l, r, name, 5, p);
        AnvilUpdateEvent.BUS.post(e);
        return e;
    }

    static ItemStack named(Item i, String name) {
        ItemStack s = new ItemStack(i);
        s.set(CUSTOM_NAME, Component.literal(name));
        return s;
    }

    static ItemStack damaged(int d) {
        ItemStack s = new ItemStack(IRON_SWORD);
        s.setDamageValue(d);
        return s;
    }

    @SuppressWarnings("unchecked")
    static ItemStack enchanted(Item i, Object... kv) {
        ItemStack s = new ItemStack(i);
        for (int j = 0; j < kv.length; j += 2)
            s.enchant(GAME.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow((ResourceKey<Enchantment>) kv[j]), (int) kv[j + 1]);
        return s;
    }

    @Test
    void renameIsFreeEmptyClearsSameNameOrNoNameLeavesUnset() {
        // A stick on the right does not block renaming: the output gets the new name at cost 0.
        AnvilUpdateEvent e = post(new ItemStack(IRON_SWORD), new ItemStack(STICK), "Grape");
        assertEquals(Component.literal("Grape"), e.getOutput().get(CUSTOM_NAME));
        assertEquals(0, e.getCost());
        ItemStack left = named(IRON_SWORD, "Grape");
        // An empty name strips the custom name from the output while the left stack keeps its own,
        // so the output is built on a copy.
        e = post(left, new ItemStack(STICK), "");
        assertTrue(e.getOutput().is(IRON_SWORD) && !e.getOutput().has(CUSTOM_NAME) && left.has(CUSTOM_NAME));
        // Renaming to the name the item already has produces no output and leaves the cost at 5.
        e = post(left, new ItemStack(STICK), "Grape");
        assertTrue(e.getOutput().isEmpty());
        assertEquals(5, e.getCost());
        // A null name produces no output, even with a damaged item and its repair material.
        assertTrue(post(damaged(9), new ItemStack(IRON_INGOT), null).getOutput().isEmpty());
        // None of the renames above damage the player.
        assertTrue(p.damageTaken.isEmpty());
    }

    @Test
    void ampostaHurtsBy10AndSkipsTheDiscs() {
        // With a named stick, a blank disc renamed "Amposta" yields only the renamed disc and not
        // one of the special discs.
        AnvilUpdateEvent e = post(new ItemStack(BLANK_MUSIC_DISC.get()), named(STICK, "agulla de cap"), "Amposta");
        assertTrue(ItemStack.matches(named(BLANK_MUSIC_DISC.get(), "Amposta"), e.getOutput()));
        assertEquals(1, p.damageTaken.size());
        assertEquals(10, p.damageTaken.get(0).amount());
        assertTrue(p.damageTaken.get(0).source().typeId().equals(DamageSources.BAD_RESPAWN_POINT));
        // A lower-case name that merely contains "amposta" also deals damage, so the text need not
        // match exactly or in capitals.
        post(new ItemStack(STICK), new ItemStack(STICK), "amposta > Tortosa");
        assertEquals(2, p.damageTaken.size());
    }

    /**
     * Sets the right stack to 3, then expects the output disc at cost 0, the other 2 dropped as
     * the player's latest drop, and 1 left on the right.
     */
    void disc(Item left, ItemStack right, Item out) {
        right.setCount(3);
        AnvilUpdateEvent e = post(new ItemStack(left), right, "");
        assertTrue(ItemStack.matches(new ItemStack(out), e.getOutput()));
        assertEquals(0, e.getCost());
        // Drops pile up across calls in one test, so only the most recent one is checked.
        assertTrue(ItemStack.matches(right.copyWithCount(2), p.drops.get(p.drops.size() - 1)));
        assertEquals(1, right.getCount());
    }

    @Test
    void specialDiscsKeepOneRightItemAndDropTheRest() {
        disc(BLANK_MUSIC_DISC.get(), named(STICK, "agulla de cap"), DE_ROQUETES_VINC.get());
        disc(BLANK_MUSIC_DISC.get(), named(PAPER, "Postal"), COMO_TE_ATREVES.get());
        disc(MUSIC_DISC_TIME.get(), new ItemStack(CLOCK), GIORNOS_THEME.get());
        // An unnamed stick yields nothing, so the right item's custom name is what selects the
        // disc recipe.
        assertTrue(post(new ItemStack(BLANK_MUSIC_DISC.get()), new ItemStack(STICK), "").getOutput().isEmpty());
    }

    @Test
    void materialRepairIsFullFromOneItemAndWarns() {
        ItemStack left = damaged(100), ingots = new ItemStack(IRON_INGOT, 3);
        AnvilUpdateEvent e = post(left, ingots, "");
        // A single ingot restores the sword from 100 damage to 0.
        assertTrue(ItemStack.matches(damaged(0), e.getOutput()));
        assertEquals(100, left.getDamageValue());
        // Cost and material cost must add up to zero.
        assertEquals(0, e.getCost() + e.getMaterialCost());
        // Of the 3 ingots, 2 are dropped to the player and 1 stays in the right slot.
        assertEquals(1, ingots.getCount());
        assertTrue(ItemStack.matches(new ItemStack(IRON_INGOT, 2), p.drops.get(0)));
        assertEquals(List.of(new Player.Message(Component.translatable("anvil.material_repair_warning"), true)), p.messages);
        // An undamaged sword with an ingot gives no output.
        assertTrue(post(damaged(0), new ItemStack(IRON_INGOT), "").getOutput().isEmpty());
    }

    @Test
    void combiningAddsRemainingDurabilityUpToFullThenEnchants() {
        // The result adds the remaining durability of both swords, with no bonus: iron swords have
        // 250 durability, so 50 left on the left plus 100 left on the right gives 150, which is
        // damage 100. The result also carries the right sword's Sharpness.
        ItemStack right = enchanted(IRON_SWORD, SHARPNESS, 1), want = right.copy();
        right.setDamageValue(150);
        want.setDamageValue(100);
        AnvilUpdateEvent e = post(damaged(200), right, "");
        assertTrue(ItemStack.matches(want, e.getOutput()));
        assertEquals(0, e.getCost());
        // Capped at full durability: 150 plus 150 left exceeds 250, so the result has damage 0.
        assertTrue(ItemStack.matches(damaged(0), post(damaged(100), damaged(100), "").getOutput()));
    }

    @Test
    void booksMergeRaiseEqualLevelsToMaxKeepHigherAndSkipConflicts() {
        ItemStack left = enchanted(IRON_SWORD, SHARPNESS, 5, UNBREAKING, 2, LOOTING, 3);
        // Sharpness 5 on both stays 5 at its maximum, Unbreaking 2 on both rises to 3, the higher
        // Looting 3 is kept, Smite is skipped as it conflicts with Sharpness, and Fire Aspect 2 is
        // added.
        AnvilUpdateEvent e = post(left, enchanted(ENCHANTED_BOOK, SHARPNESS, 5, UNBREAKING, 2, LOOTING, 1, SMITE, 1, FIRE_ASPECT, 2), "");
        assertEquals(enchanted(IRON_SWORD, SHARPNESS, 5, UNBREAKING, 3, LOOTING, 3, FIRE_ASPECT, 2).getEnchantments(), e.getOutput().getEnchantments());
        assertEquals(0, e.getCost());
        // Two Sharpness 3 books give one Sharpness 4 book, and Smite is dropped because it
        // conflicts with Sharpness on the left book.
        e = post(enchanted(ENCHANTED_BOOK, SHARPNESS, 3), enchanted(ENCHANTED_BOOK, SHARPNESS, 3, SMITE, 1), "");
        assertEquals(enchanted(ENCHANTED_BOOK, SHARPNESS, 4).get(STORED_ENCHANTMENTS), e.getOutput().get(STORED_ENCHANTMENTS));
    }

    @Test
    void itemCheckSkippedForCreativeOrBookOnLeftElseEarlierOutputStays() {
        ItemStack sword = enchanted(IRON_SWORD, EFFICIENCY, 1), book = enchanted(ENCHANTED_BOOK, EFFICIENCY, 1);
        // A plain sword with an enchanted sword on the right only takes the name, and without a
        // name the output is empty.
        assertTrue(ItemStack.matches(named(IRON_SWORD, "N"), post(new ItemStack(IRON_SWORD), sword, "N").getOutput()));
        assertTrue(post(new ItemStack(IRON_SWORD), sword, "").getOutput().isEmpty());
        // An enchanted book on the left does receive the right book's enchantment.
        assertTrue(ItemStack.matches(book, post(new ItemStack(ENCHANTED_BOOK), book, "").getOutput()));
        // In creative mode the enchantment is transferred together with the new name.
        p.setCreative(true);
        ItemStack want = sword.copy();
        want.set(CUSTOM_NAME, Component.literal("N"));
        assertTrue(ItemStack.matches(want, post(new ItemStack(IRON_SWORD), sword, "N").getOutput()));
    }
}
