/*
 * Checks the mysterious bundles and the mod's tools and weapons. Each bundle is used 200 times,
 * alternating hands, with a fresh level and player each time. Each use must grant fixed
 * experience, turn the item into a bundle of a set colour, play two sounds in order, and leave
 * contents drawn from that bundle's pool. The tool test checks the toolsmith's secret mining
 * speeds, then each weapon's stack properties, and checks that a fully shelved hyper table refuses
 * to enchant it.
 */
package net.lorroro.grapeflavored.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lorroro.grapeflavored.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.GameLoader;
import org.junit.jupiter.api.Test;

class CustomItemsTest {
    @Test
    void mysteriousBundlesOpen() {
        open(ModItems.MYSTERIOUS_BUNDLE.get(), 3, Items.BUNDLE, "dirt coarse_dirt clay_ball copper_nugget flint bone iron_nugget gold_nugget"
                + " gunpowder spider_eye ink_sac coal emerald lapis_lazuli experience_bottle glow_ink_sac golden_apple tnt diamond brewer_pottery_sherd");
        open(ModItems.RARE_MYSTERIOUS_BUNDLE.get(), 6, Items.BLUE_BUNDLE, "sand gravel brick copper_ingot coal apple iron_ingot gold_ingot emerald"
                + " experience_bottle redstone quartz glowstone_dust slime_ball lapis_lazuli fire_charge diamond_block gold_block iron_block lapis_block");
        open(ModItems.EPIC_MYSTERIOUS_BUNDLE.get(), 100, Items.PURPLE_BUNDLE, "iron_ingot gold_ingot experience_bottle emerald phantom_membrane"
                + " slime_ball golden_carrot resin_clump diamond_block enchanted_golden_apple");
    }

    static void open(Item item, int xp, Item bundle, String pools) {
        // Contents are random, so 200 runs sample the pool, and values()[i % 2] alternates between
        // main hand and off hand.
        for (int i = 0; i < 200; i++) {
            var l = new Level(GameLoader.get().registryAccess(), false);
            var p = new Player(l, "p");
            var h = InteractionHand.values()[i % 2];
            p.setItemInHand(h, new ItemStack(item));
            item.use(l, p, h);
            var c = p.getItemInHand(h).get(DataComponents.BUNDLE_CONTENTS);
            // Compares experience, the resulting bundle item, and the sound sequence as one list,
            // so any difference shows all three.
            assertEquals(List.of(xp, bundle, List.of(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundEvents.BUNDLE_DROP_CONTENTS)),
                    List.of(p.totalExperience, p.getItemInHand(h).getItem(), l.sounds.stream().map(Level.Sound::sound).toList()));
            // Weight above 0 and at most 1 means the bundle is neither empty nor over capacity.
            assertTrue(c.weight() > 0 && c.weight() <= 1);
            // Every item's path must be in the pool, and a failure names the stack and the bundle.
            c.items().forEach(s -> assertTrue(List.of(pools.split(" ")).contains(BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()), s + " " + item));
        }
    }

    @Test
    void toolsMineTheirTagsAndRefuseEnchanting() {
        GameLoader.get();
        Item t = ModItems.TOOLSMITHS_SECRET.get();
        var s = new ItemStack(t);
        Block[] b = {Blocks.COBBLESTONE, Blocks.OAK_LOG, Blocks.SAND, Blocks.WHITE_BED};
        // Cobblestone, oak log and sand mine at speeds 9, 10 and 11 as the correct tool, while a
        // bed mines at 1 and is not.
        for (int i = 0; i < 4; i++)
            assertEquals(List.of(i < 3 ? 9F + i : 1F, i < 3), List.of(t.getDestroySpeed(s, b[i].defaultBlockState()), t.isCorrectToolForDrops(s, b[i].defaultBlockState())));
        // The arguments are durability, lore, rarity, attack damage and attack speed, for example
        // 500, 7 and -3 for the butcher's sword.
        check(ModItems.BUTCHERS_SWORD.get(), 500, lore("butchers_sword"), Rarity.UNCOMMON, 7, -3);
        check(t, 1812, lore("toolsmiths_secret"), Rarity.UNCOMMON, 5.5F, -2.8F);
        check(ModItems.WEAPONSMITHS_CLUB.get(), 852, lore("weaponsmiths_club"), Rarity.UNCOMMON, 13, -3.2F);
        // The galaxy hammer's lore is a literal text component, not a translation key like the
        // others.
        check(ModItems.GALAXY_HAMMER.get(), 65536, Component.literal("§7Seams from another world..."), Rarity.EPIC, 24, -2.8F);
    }

    static Component lore(String name) {
        return Component.translatable("item.description." + name);
    }

    // A hyper table at power 48 (catalyzed shelf ring) refuses: nothing spent.
    static void check(Item item, int durability, Component lore, Rarity rarity, float damage, float speed) {
        var l = new Level(GameLoader.get().registryAccess(), false);
        // A catalyzed shelf goes at every vanilla bookshelf offset around the origin table.
        EnchantingTableBlock.BOOKSHELF_OFFSETS.forEach(o -> l.setBlock(o, ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get().defaultBlockState()));
        var pos = new BlockPos(0, 0, 0);
        var table = ModBlocks.HYPER_ENCHANTING_TABLE.get().defaultBlockState();
        l.setBlock(pos, table);
        var p = new Player(l, "p");
        // Level 99 and 64 lapis are the baseline; since both stay unchanged, nothing was spent.
        p.experienceLevel = 99;
        var s = new ItemStack(item);
        p.setItemInHand(InteractionHand.MAIN_HAND, s);
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.LAPIS_LAZULI, 64));
        table.useWithoutItem(l, p, new BlockHitResult(Vec3.ZERO, pos));
        // Expects a stack size of 1, the given durability, lore, rarity, damage and speed, no book
        // enchanting, only the flint and steel sound, level 99, 64 lapis, and no enchantments.
        assertEquals(List.of(1, durability, List.of(lore), rarity, damage, speed, false, List.of(SoundEvents.FLINTANDSTEEL_USE), 99, 64, false),
                List.of(s.getMaxStackSize(), s.getMaxDamage(), s.get(DataComponents.LORE).lines(), s.get(DataComponents.RARITY), item.attackDamage,
                        item.attackSpeed, s.isBookEnchantable(new ItemStack(Items.ENCHANTED_BOOK)),
                        l.sounds.stream().map(Level.Sound::sound).toList(), p.experienceLevel, p.getOffhandItem().getCount(), s.isEnchanted()));
    }
}
