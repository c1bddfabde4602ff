/*
 * Drives both enchanting tables through a test Level and Player. Helpers build a table with a ring
 * of shelves, build a player holding an item with lapis in the offhand, use the table, and check
 * the outcome. The tests cover a paid roll on the hyper table, each refusal path, the catalyzed
 * ring's max-level roll in survival and creative, the replaced table's roll, and the client tick
 * of the book. assertRolled checks levels against cost windows, and assertRefused checks that
 * nothing was spent or recorded.
 */
package net.lorroro.grapeflavored.block;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lorroro.grapeflavored.block.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.GameLoader;
import org.junit.jupiter.api.Test;

class EnchantingTablesTest {
    /**
     * The table always sits at the origin.
     */
    static final BlockPos O = new BlockPos(0, 0, 0);
    static final RegistryAccess R = GameLoader.get().registryAccess();

    static Level level(Block table, Block shelf, int shelves, boolean client) {
        Level l = new Level(R, client);
        l.setBlock(O, table.defaultBlockState());
        // With the table at the origin, BOOKSHELF_OFFSETS serve directly as shelf positions; limit
        // fills only the first shelves offsets, so 0 leaves the table bare.
        EnchantingTableBlock.BOOKSHELF_OFFSETS.stream().limit(shelves).forEach(o -> l.setBlock(o, shelf.defaultBlockState()));
        return l;
    }

    static Player player(Level l, Item main, int levels, int lapis, double x) {
        Player p = new ServerPlayer(l, "p");
        // z 0.5 is the table's centre line, so x alone sets the distance: 1.5 is one block from
        // the centre, 4 is 3.5.
        p.setPos(x, 0, 0.5);
        p.setItemSlot(MAINHAND, new ItemStack(main));
        p.setItemSlot(OFFHAND, new ItemStack(Items.LAPIS_LAZULI, lapis));
        p.experienceLevel = levels;
        return p;
    }

    static InteractionResult use(Level l, Player p) {
        // The hit is at the table's centre and no item is passed, so the use reads the player's
        // held items.
        return l.getBlockState(O).useWithoutItem(l, p, new BlockHitResult(Vec3.atCenterOf(O), O));
    }

    static SoundEvent lastSound(Level l) {
        return l.sounds.get(l.sounds.size() - 1).sound();
    }

    // Levels as the power's cost windows give them (power < 0: max), plus extra but for the five; none conflicting.
    static void assertRolled(ItemEnchantments e, int power, int extra, int size) {
        // A negative size compares size with itself, skipping the count check; the hyper test
        // passes -1, the max-level tests pass 7.
        assertEquals(size, size < 0 ? size : e.size(), e.toString());
        assertFalse(e.isEmpty());
        for (var h : e.keySet()) {
            Enchantment v = h.value();
            // Walks down from the max level until the power falls inside that level's cost window,
            // as getAvailableEnchantments does; with a negative power the loop never runs and the
            // max level stands.
            int l = v.getMaxLevel();
            while (power >= 0 && (power < v.getMinCost(l) || power > v.getMaxCost(l))) l--;
            // Mending and Silk Touch must sit at that level exactly; any other enchantment must
            // sit extra above it, e.g. an enchantment whose window at level 2 holds 16 must show 3
            // when extra is 1.
            assertEquals(l + (h.is(Enchantments.MENDING) || h.is(Enchantments.SILK_TOUCH) ? 0 : extra), e.getLevel(h), h.toString());
            // Every pair of distinct enchantments must be compatible.
            e.keySet().forEach(g -> assertTrue(g == h || Enchantment.areCompatible(g, h)));
        }
    }

    static void assertRefused(Level l, Player p, SoundEvent sound, String key, Object... args) {
        // Snapshot before use: levels, lapis, message count and enchantments, all compared
        // afterward.
        int levels = p.experienceLevel, lapis = p.getOffhandItem().getCount(), messages = p.messages.size();
        ItemEnchantments e = p.getMainHandItem().getEnchantments();
        assertEquals(InteractionResult.CONSUME, use(l, p));
        assertEquals(sound, lastSound(l));
        // A null key means no new message; otherwise exactly one, built from enchanting.<key> and
        // args.
        assertEquals(key == null ? List.of() : List.of(new Player.Message(Component.translatable("enchanting." + key, args), true)),
                p.messages.subList(messages, p.messages.size()));
        assertEquals(List.of(levels, lapis, e), List.of(p.experienceLevel, p.getOffhandItem().getCount(), p.getMainHandItem().getEnchantments()));
        // No stat was recorded, so the refusal did not count as an enchant.
        assertTrue(p.stats.isEmpty());
    }

    @Test
    void hyperTableAtPower16EnchantsOneLevelAboveTheRollForItsCost() {
        // A full ring of plain bookshelves, 20 levels, 10 lapis and a diamond sword, one block
        // from the table.
        Player p = player(level(ModBlocks.HYPER_ENCHANTING_TABLE.get(), Blocks.BOOKSHELF, 32, false), Items.DIAMOND_SWORD, 20, 10, 1.5);
        Level l = p.level();
        assertEquals(InteractionResult.CONSUME, use(l, p));
        // 20 to 17 levels and 10 to 7 lapis: a cost of 3 of each, which matches the 3 in the
        // trigger below.
        assertEquals(List.of(17, 7), List.of(p.experienceLevel, p.getOffhandItem().getCount()));
        ItemEnchantments e = p.getMainHandItem().getEnchantments();
        // Levels one above the power-16 windows; the count is left unchecked.
        assertRolled(e, 16, 1, -1);
        assertEquals(SoundEvents.ENCHANTMENT_TABLE_USE, lastSound(l));
        assertEquals(List.of(Stats.ENCHANT_ITEM), p.stats);
        assertEquals(List.of(e, 3), List.of(p.triggers.get(0).item().getEnchantments(), p.triggers.get(0).levels()));
        // A writable book (30 levels at least, cost 3) becomes an enchanted book.
        p.setItemSlot(MAINHAND, new ItemStack(Items.WRITABLE_BOOK));
        p.experienceLevel = 30;
        use(l, p);
        assertTrue(p.getMainHandItem().is(Items.ENCHANTED_BOOK));
        assertRolled(p.getMainHandItem().get(DataComponents.STORED_ENCHANTMENTS), 16, 1, -1);
        // 30 to 27 and 7 to 4: the same cost of 3.
        assertEquals(List.of(27, 4), List.of(p.experienceLevel, p.getOffhandItem().getCount()));
    }

    @Test
    void hyperTableRefusesWithoutSpending() {
        Level l = level(ModBlocks.HYPER_ENCHANTING_TABLE.get(), Blocks.BOOKSHELF, 32, false);
        // p has 14 levels and 3 lapis, one level short of the 15 the message names; far stands at
        // x 4.
        Player p = player(l, Items.DIAMOND_SWORD, 14, 3, 1.5), far = player(l, Items.DIAMOND_SWORD, 20, 10, 4);
        assertRefused(l, p, SoundEvents.ENDER_DRAGON_SHOOT, "not_enough_experience", 15);
        p.getOffhandItem().shrink(1);
        // With lapis down to 2, both are short, and the message names 15 levels and 3 lapis.
        assertRefused(l, p, SoundEvents.ENDER_DRAGON_SHOOT, "not_enough_fuel_and_experience", 15, 3);
        p.setItemSlot(MAINHAND, new ItemStack(Items.BOOK));
        p.experienceLevel = 20;
        // A plain book is refused with its own message and the argument 3 even with 20 levels,
        // while lapis is still 2.
        assertRefused(l, p, SoundEvents.FLINTANDSTEEL_USE, "do_not_books", 3);
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        sword.enchant(R.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SMITE), 1);
        p.setItemSlot(MAINHAND, sword);
        p.getOffhandItem().grow(8);
        // With 10 lapis and 20 levels, an already enchanted sword is still refused, with the flint
        // and steel sound and no message.
        assertRefused(l, p, SoundEvents.FLINTANDSTEEL_USE, null);
        int sounds = l.sounds.size();
        // far gets FAIL: no sound is played, no level is spent and the sword stays unenchanted.
        assertEquals(InteractionResult.FAIL, use(l, far));
        assertEquals(List.of(sounds, 20, false), List.of(l.sounds.size(), far.experienceLevel, far.getMainHandItem().isEnchanted()));
    }

    @Test
    void catalyzedRingGivesPower48AndEverythingAtMaxEvenInCreativeForFree() {
        // A full catalyzed ring, 60 levels and 12 lapis.
        Player p = player(level(ModBlocks.HYPER_ENCHANTING_TABLE.get(), ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get(), 32, false), Items.DIAMOND_SWORD, 60, 12, 1.5);
        use(p.level(), p);
        // 60 to 48 and 12 to 0: a cost of 12 of each. With power -1 every enchantment is checked
        // at max level plus one, seven of them, none conflicting.
        assertEquals(List.of(48, 0), List.of(p.experienceLevel, p.getOffhandItem().getCount()));
        assertRolled(p.getMainHandItem().getEnchantments(), -1, 1, 7);
        // In creative, starting from 0 levels and 1 lapis, the use still enchants at max, spends
        // nothing, and sends a creative_info message carrying 12, 60 and 48.
        p.setCreative(true);
        p.experienceLevel = 0;
        p.setItemSlot(MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        p.setItemSlot(OFFHAND, new ItemStack(Items.LAPIS_LAZULI));
        use(p.level(), p);
        assertEquals(new Player.Message(Component.translatable("enchanting.creative_info", 12, 60, 48), true), p.messages.get(0));
        assertEquals(List.of(0, 1), List.of(p.experienceLevel, p.getOffhandItem().getCount()));
        assertRolled(p.getMainHandItem().getEnchantments(), -1, 1, 7);
    }

    @Test
    void enchantingTableAbove32RollsTreasureThroughTheMixinWithNoExtraLevel() {
        // 22 catalyzed shelves around the replaced table, with 32 levels and 6 lapis, one level
        // short of the 33 the message names.
        Player p = player(level(VanillaBlocks.ENCHANTING_TABLE.get(), ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get(), 22, false), Items.DIAMOND_SWORD, 32, 6, 1.5);
        assertRefused(p.level(), p, SoundEvents.ENDER_DRAGON_SHOOT, "not_enough_experience", 33);
        p.experienceLevel = 33;
        use(p.level(), p);
        // 33 to 27 and 6 to 0: a cost of 6 of each. Seven enchantments at max level with no extra
        // level.
        assertEquals(List.of(27, 0), List.of(p.experienceLevel, p.getOffhandItem().getCount()));
        assertRolled(p.getMainHandItem().getEnchantments(), -1, 0, 7);
    }

    @Test
    void clientTickOpensTheBookTowardThePlayerAndFullBookClosureShutsItNextTick() {
        // A client level with the hyper table at the origin, no shelves, a replaced table at z 4,
        // and a player at z 2.5 between them, 2 blocks from each centre in z.
        Level l = level(ModBlocks.HYPER_ENCHANTING_TABLE.get(), Blocks.AIR, 0, true);
        BlockPos t = new BlockPos(0, 0, 4);
        l.setBlock(t, VanillaBlocks.ENCHANTING_TABLE.get().defaultBlockState());
        new Player(l, "p").setPos(0.5, 0, 2.5);
        var book = (ModHyperEnchantingTableBlockEntity) l.getBlockEntity(O);
        ModHyperEnchantingTableBlockEntity.fullBookClosure(false);
        l.tickBlockEntities();
        // atan2 gives π/2 toward the player for the hyper table (dz 2, dx 0) and -π/2 for the
        // other (dz -2); one tick turns 0.4 of that, ±0.2π, and raises open from 0 to 0.1.
        assertEquals(List.of(0.1F, 0.2F * (float) Math.PI, 0.1F, -0.2F * (float) Math.PI),
                List.of(book.open, book.rot, ((ModEnchantingTableBlockEntity) l.getBlockEntity(t)).open, ((ModEnchantingTableBlockEntity) l.getBlockEntity(t)).rot));
        ModHyperEnchantingTableBlockEntity.fullBookClosure(true);
        // open rises to 0.2, then the set flag zeroes it; the flag is static and is cleared by
        // whichever book ticks first.
        l.tickBlockEntities();
        assertEquals(0F, book.open);
        ModHyperEnchantingTableBlockEntity.fullBookClosure(true);
        ModHyperEnchantingTableBlockEntity.fullBookClosure(false);
        // The last call wins: true then false leaves the flag clear, so the book reopens from 0 to
        // 0.1.
        l.tickBlockEntities();
        assertEquals(0.1F, book.open);
    }
}
