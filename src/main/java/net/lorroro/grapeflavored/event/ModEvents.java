/*
 * Rewrites villager and wandering-trader offers, boosts looting and damage for two mod weapons
 * against matching targets, and replaces anvil results. addCustomTrades checks the profession,
 * removes chosen vanilla listings from the level-keyed map, and appends lambdas. The game calls
 * those lambdas with a trader and a random source to build each villager's offers. Six shared
 * offer templates are handed out through copy(), so no villager owns a template. The three nested
 * subscriber classes share no state. Inside onAnvilUpdate the steps run in a fixed order: rename,
 * then name-triggered damage or disc recipes, then repair, then enchanting, and early returns skip
 * the later steps.
 */
package net.lorroro.grapeflavored.event;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.item.ModItems;
import net.lorroro.grapeflavored.villager.ModVillagers;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.monster.Bogged;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * The handlers are static and found through the subscriber annotation, so the class is never
 * instantiated. Each nested class carries its own annotation with the FORGE bus and is registered
 * on its own, apart from the two top-level handlers.
 */
@Mod.EventBusSubscriber(modid = "grape_flavored")
public class ModEvents {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Shared offer templates: the listings below hand each villager a copy, so use counts, demand
     * and prices stay per villager.
     */
    private static final MerchantOffer ironBlockOffer = new MerchantOffer(
            new ItemCost(Items.IRON_BLOCK,1),
            new ItemStack(Items.EMERALD,6),
            12,
            10,
            0.02f);
    /**
     * Sells one bell for 36 emeralds. Only 2 uses are allowed before a restock, and each trade
     * gives the villager 15 experience. The armorer's level 2 is the only place this template is
     * used.
     */
    private static final MerchantOffer bellOffer = new MerchantOffer(
            new ItemCost(Items.EMERALD, 36),
            new ItemStack(Items.BELL, 1),
            2,
            15,
            0.02f);
    /**
     * Buys one diamond for 16 emeralds with 45 experience per trade, the highest experience of the
     * templates. The armorer, toolsmith and weaponsmith each add it at level 4 through copy().
     */
    private static final MerchantOffer diamondOffer = new MerchantOffer(
            new ItemCost(Items.DIAMOND, 1),
            new ItemStack(Items.EMERALD, 16),
            2,
            45,
            0.02f);
    /**
     * Buys one coal block for 3 emeralds, 12 times per restock, for 2 experience. It is the level
     * 1 listing for the armorer, toolsmith and weaponsmith.
     */
    private static final MerchantOffer coalBlockOffer = new MerchantOffer(
            new ItemCost(Items.COAL_BLOCK, 1),
            new ItemStack(Items.EMERALD, 3),
            12,
            2,
            0.02f);
    /**
     * Buys 32 copper ingots for 5 emeralds. Its price multiplier of 0.01 is half that of the other
     * templates, so demand moves this price less. The toolsmith and weaponsmith use it at level 4.
     */
    private static final MerchantOffer copperOffer = new MerchantOffer(
            new ItemCost(Items.COPPER_INGOT, 32),
            new ItemStack(Items.EMERALD, 5),
            10,
            25,
            0.01f);
    /**
     * Buys five flint for one emerald. The toolsmith and weaponsmith use it at level 3. A fletcher
     * level 2 listing and a leatherworker level 2 listing build their own equal offers instead of
     * copying this one.
     */
    private static final MerchantOffer flintOffer = new MerchantOffer(
            new ItemCost(Items.FLINT, 5),
            new ItemStack(Items.EMERALD, 1),
            12,
            15,
            0.02f);
    // Event class for custom Trades
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        // Maps each villager level to that level's listing list for the profession being built.
        // Every get(n) below, for n from 1 to 5, expects a list to exist already, and each edit
        // changes the pool every villager of the profession draws from. MerchantOffer arguments
        // run as cost, optional second cost, result, max uses, villager experience and price
        // multiplier.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // Custom trades registry for Butcher
        if(event.getType() == VillagerProfession.BUTCHER){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // For the butcher, levels 2 and 3 are emptied outright. Levels 1 and 5 lose only their
            // EmeraldForItems listings, so any other vanilla listings there stay in the pool
            // beside the new ones. Level 4 is left untouched and only gains the two berry
            // listings.
            trades.get(2).removeIf(t -> true);
            trades.get(3).removeIf(t -> true);
            trades.get(5).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.PORKCHOP,2),
                    new ItemStack(Items.EMERALD, 1),
                    12, 1, 0.015f));
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.BEEF,2),
                    new ItemStack(Items.EMERALD, 1),
                    12, 1, 0.015f));
            // Mutton trades in bigger batches than the raw pork and beef above: 10 pieces for 4
            // emeralds. It allows only 4 uses per restock, against their 12.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.MUTTON,10),
                    new ItemStack(Items.EMERALD, 4),
                    4, 1, 0.02f));
            // Tier 2
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.COAL,4),
                    new ItemStack(Items.EMERALD, 1),
                    16, 5, 0.02f));
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD,1),
                    new ItemStack(Items.COOKED_PORKCHOP, 1),
                    16, 5, 0.02f));
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 2),
                    new ItemStack(Items.COOKED_CHICKEN, 3),
                    16, 5, 0.02f));
            // Tier 3
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.CHICKEN,2),
                    new ItemStack(Items.EMERALD, 1),
                    8, 15, 0.02f));
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.RABBIT,4),
                    new ItemStack(Items.EMERALD, 9),
                    6, 20, 0.01f));
            // Tier 4
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.SWEET_BERRIES,random.nextIntBetweenInclusive(5, 10)),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(1, 2)),
                    16, 30, 0.01f));
            // Cost and reward are drawn separately from inclusive ranges each time this listing
            // builds an offer, for example 9 glow berries for 3 emeralds. That pair then stays
            // fixed for the offer it produced, as does the sweet-berry pair in the listing above.
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.GLOW_BERRIES,random.nextIntBetweenInclusive(6, 12)),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(2, 3)),
                    12, 30, 0.02f));
            // Tier 5
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 64),
                    ModItems.BUTCHERS_SWORD.get().getDefaultInstance(),
                    1, 30, 0.01f));
        }
        // Custom trades registry for cartographer
        if(event.getType() == VillagerProfession.CARTOGRAPHER) {
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 5),
                    new ItemStack(Items.PAPER, 2),
                    16, 1, 0.02f
            ));
            // Tier 5
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.DISC_FRAGMENT_5, 4),
                    Optional.of(new ItemCost(Items.SCULK_SHRIEKER, 1)),
                    new ItemStack(Items.RECOVERY_COMPASS, 1),
                    1, 30, 0.02f
            ));
        }
        // Custom trades registry for Fisherman
        if(event.getType()== VillagerProfession.FISHERMAN){
            // Removing existing trades
            trades.get(1).removeIf(t -> true);
            // For the fisherman, levels 1, 4 and 5 are wiped and rebuilt in full. Levels 2 and 3
            // only lose EmeraldForItems, so their other vanilla offers can still be rolled next to
            // the salmon, shovel and cod listings.
            trades.get(2).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(4).removeIf(t -> true);
            trades.get(5).removeIf(t -> true);
            // Tier 1
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.STRING, 5),
                    new ItemStack(Items.EMERALD, 1),
                    16, 1, 0.02f
            ));
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.COAL, 4),
                    new ItemStack(Items.EMERALD, 1),
                    16, 1, 0.02f
            ));
            // A cod bucket costs 6 emeralds. Its price multiplier is 0.005, a quarter of the 0.02
            // its neighbours use, so demand barely moves this price.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 6),
                    new ItemStack(Items.COD_BUCKET, 1),
                    8, 3, 0.005f
            ));
            // A two-input trade: the Optional fills the second cost slot, so the player pays one
            // emerald plus six raw cod to get six cooked cod.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    Optional.of(new ItemCost(Items.COD, 6)),
                    new ItemStack(Items.COOKED_COD, 6),
                    8, 2, 0.02f
            ));
            // Tier 2
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.COD, 3),
                    new ItemStack(Items.EMERALD, 1),
                    16, 5, 0.02f
            ));
            // Tier 3
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.SALMON, 2),
                    new ItemStack(Items.EMERALD, 1),
                    16, 8, 0.02f
            ));
            // Both cost slots ask for one wooden shovel, so a single trade takes two shovels for
            // one emerald.
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.WOODEN_SHOVEL, 1),
                    Optional.of(new ItemCost(Items.WOODEN_SHOVEL, 1)),
                    new ItemStack(Items.EMERALD, 1),
                    12, 10, 0.02f
            ));
            // Tier 4
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.TROPICAL_FISH, 1),
                    new ItemStack(Items.EMERALD, 1),
                    16, 15, 0.02f
            ));
            // A pufferfish pays 5 emeralds against the tropical fish's one, and only 6 uses are
            // allowed per restock.
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.PUFFERFISH, 1),
                    new ItemStack(Items.EMERALD, 5),
                    6, 20, 0.02f
            ));
            // Tier 5
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.HEART_OF_THE_SEA, 1),
                    new ItemStack(Items.EMERALD_BLOCK, 10),
                    1, 30, 0.02f
            ));
        }
        // Custom trades registry for Fletcher
        if(event.getType() == VillagerProfession.FLETCHER){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems || t instanceof VillagerTrades.ItemsForEmeralds);
            // The fletcher is the only profession here that also drops ItemsForEmeralds, and only
            // at level 1. Levels 2 to 5 just shed EmeraldForItems. Level 4 gains nothing new, so
            // it keeps only what that filter leaves.
            trades.get(2).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(4).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(5).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.STICK, 64),
                    new ItemStack(Items.EMERALD, 1),
                    10, 2, 0.01f
            ));
            // Arrows are sold 4 per emerald with 1 experience, the cheapest fletcher listing.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Items.ARROW, 4),
                    16, 1, 0.01f
            ));
            // Tier 2
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.FLINT, 5),
                    new ItemStack(Items.EMERALD, 1),
                    12, 8, 0.02f
            ));
            // Tier 3
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.STRING, 4),
                    new ItemStack(Items.EMERALD, 1),
                    16, 15, 0.02f
            ));
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.FEATHER, 4),
                    new ItemStack(Items.EMERALD, 1),
                    16, 12, 0.02f
            ));
            // Tier 5
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.TRIPWIRE_HOOK, 3),
                    new ItemStack(Items.EMERALD, 1),
                    12, 30, 0.02f
            ));
        }
        // Custom trades registry for Leatherworker
        if(event.getType() == VillagerProfession.LEATHERWORKER){
            // Removing all existing trades
            trades.get(1).removeIf(t -> true);
            // Every leatherworker level is emptied first, so the listings added below are the
            // whole leatherworker pool.
            trades.get(2).removeIf(t -> true);
            trades.get(3).removeIf(t -> true);
            trades.get(4).removeIf(t -> true);
            trades.get(5).removeIf(t -> true);
            // Tier 1
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 3),
                    new ItemStack(Items.LEATHER, 1),
                    16, 3, 0.02f
            ));
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.LEATHER_CHESTPLATE, 1),
                    new ItemStack(Items.EMERALD, 3),
                    8, 5, 0.02f
            ));
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.LEATHER_LEGGINGS, 1),
                    new ItemStack(Items.EMERALD, 2),
                    8, 5, 0.02f
            ));
            // Tier 2
            List<Item> bundles = List.of(Items.BUNDLE, Items.BLACK_BUNDLE, Items.BLUE_BUNDLE, Items.BROWN_BUNDLE,
                    Items.CYAN_BUNDLE, Items.GRAY_BUNDLE, Items.GREEN_BUNDLE, Items.LIME_BUNDLE, Items.MAGENTA_BUNDLE,
                    Items.ORANGE_BUNDLE, Items.PINK_BUNDLE, Items.PURPLE_BUNDLE, Items.RED_BUNDLE, Items.WHITE_BUNDLE,
                    Items.YELLOW_BUNDLE, Items.LIGHT_BLUE_BUNDLE, Items.LIGHT_GRAY_BUNDLE);
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.FLINT, 5),
                    new ItemStack(Items.EMERALD, 1),
                    12, 8, 0.02f
            ));
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Items.LEATHER_HORSE_ARMOR, 1),
                    4, 12, 0.02f
            ));
            // Picks one of the 17 bundle items for each offer. nextInt(0, size) includes 0 and
            // excludes size, so indices run from 0 to 16, each equally likely. The list is built
            // once per event and only read afterwards.
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(bundles.get(random.nextInt(0, bundles.size())), 1),
                    8, 10, 0.02f
            ));
            // Tier 3
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.RABBIT_HIDE, 1),
                    new ItemStack(Items.EMERALD, 5),
                    6, 18, 0.02f
            ));
            // A leather helmet sells back for one emerald. The chestplate and leggings at level 1
            // sell for 3 and 2.
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.LEATHER_HELMET, 1),
                    new ItemStack(Items.EMERALD, 1),
                    12, 15, 0.02f
            ));
            // Tier 4
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(15, 23)),
                    2, 30, 0.02f
            ));
            // A water bucket sells for 3 emeralds with 25 experience.
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.WATER_BUCKET, 1),
                    new ItemStack(Items.EMERALD, 3),
                    8, 25, 0.02f
            ));
            // Tier 5
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 3),
                    new ItemStack(Items.SADDLE, 1),
                    2, 30, 0.02f
            ));
            // At level 5 the leatherworker buys leather boots for one emerald, beside the saddle
            // and brown dye sales.
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.LEATHER_BOOTS, 1),
                    new ItemStack(Items.EMERALD, 1),
                    12, 30, 0.02f
            ));
            // Seven emeralds buy six brown dye, 14 times per restock.
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 7),
                    new ItemStack(Items.BROWN_DYE, 6),
                    14, 30, 0.02f
            ));
        }
        // Custom trades registry for Librarian
        if(event.getType() == VillagerProfession.LIBRARIAN){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EnchantBookForEmeralds || t instanceof VillagerTrades.EmeraldForItems);
            // Only levels 1 to 4 are filtered for the librarian. Level 5 keeps its vanilla
            // listings, so the enchanted bookshelf listing below competes with them. Level 2 keeps
            // its EmeraldForItems offers and loses only the enchanted-book sales.
            trades.get(2).removeIf(t -> t instanceof VillagerTrades.EnchantBookForEmeralds);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EnchantBookForEmeralds || t instanceof VillagerTrades.EmeraldForItems);
            trades.get(4).removeIf(t -> t instanceof VillagerTrades.EnchantBookForEmeralds || t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1 trademap
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.PAPER, 16),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            // Ten emeralds buy two feathers, for 1 experience, up to 8 times per restock.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 10),
                    new ItemStack(Items.FEATHER, 2),
                    8, 1, 0.02f
            ));
            // Tier 2 trademap
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.ENCHANTED_BOOK, 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(15, 23)),
                    3, 15, 0.02f
            ));
            // Tier 3 trademap
            trades.get(3).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 15),
                    new ItemStack(Items.INK_SAC, 1),
                    8, 10, 0.02f
            ));
            // Tier 4 trademap
            trades.get(4).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 28),
                    Items.WRITABLE_BOOK.getDefaultInstance(),
                    3, 45, 0.015f
            ));
            // Tier 5 trademap
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(55, 64)),
                    ModBlocks.ENCHANTED_BOOKSHELF.get().asItem().getDefaultInstance(),
                    2, 1, 0.015f
            ));
        }
        // Custom trades registry for Shepherd
        if(event.getType() == VillagerProfession.SHEPHERD){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1 trademap
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.WHITE_WOOL, 5),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            // Each wool colour is its own listing at the same price of five wool for one emerald.
            // The villager may roll any of the four, and none replaces the others.
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.BROWN_WOOL, 5),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.BLACK_WOOL, 5),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.GRAY_WOOL, 5),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
        }
        // Custom trades registry for cleric
        if(event.getType() == VillagerProfession.CLERIC){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // The cleric's level 2 is cleared in full. The other levels only drop EmeraldForItems,
            // so vanilla sales there remain alongside these trades.
            trades.get(2).removeIf(t -> true);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(4).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(5).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1 trades
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.ROTTEN_FLESH, 8),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            // Tier 2 trades
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.GOLD_INGOT, 3),
                    new ItemStack(Items.EMERALD, 5),
                    12, 15, 0.02f
            ));
            // One emerald buys two lapis lazuli, 12 times per restock.
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 1),
                    new ItemStack(Items.LAPIS_LAZULI, 2),
                    12, 12, 0.02f
            ));
            // Tier 3 trades
            trades.get(3).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.RABBIT_FOOT, 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(15,23)),
                    4, 25, 0.02f
            ));
            // Tier 4 trades
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.TURTLE_SCUTE, 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(15, 23)),
                    2, 30, 0.02f
            ));
            // Six glass bottles sell for one emerald. The price multiplier of 0.01 halves how far
            // demand moves the price.
            trades.get(4).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.GLASS_BOTTLE, 6),
                    new ItemStack(Items.EMERALD, 1),
                    16, 25, 0.01f
            ));
            // Tier 5 trades
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.NETHER_WART, 4),
                    new ItemStack(Items.EMERALD, 1),
                    12, 30, 0.01f
            ));
        }
        // Custom trades registry for Farmer
        if(event.getType() == VillagerProfession.FARMER){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // The farmer's levels 1 to 3 lose only EmeraldForItems listings. Levels 4 and 5 are
            // not touched and get no new listings.
            trades.get(2).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // Tier 1 trades
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.WHEAT, 6),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            // Beetroot, carrot and potato each get their own listing, so each crop can be rolled
            // separately. They differ only in how many items one emerald costs: 7, 8 and 8.
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.BEETROOT, 7),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.CARROT, 8),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.POTATO, 8),
                    new ItemStack(Items.EMERALD, 1),
                    16, 2, 0.02f
            ));
            // Tier 2 trades
            trades.get(2).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.PUMPKIN, 3),
                    new ItemStack(Items.EMERALD, 1),
                    12, 10, 0.02f
            ));
            // Tier 3 trades
            trades.get(3).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.MELON, 2),
                    new ItemStack(Items.EMERALD, 1),
                    12, 20, 0.02f
            ));
        }
        // Custom trades for armorer
        if(event.getType() == VillagerProfession.ARMORER){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // The armorer's levels 2 to 5 are emptied. Level 1 keeps every vanilla listing except
            // EmeraldForItems, then gains the coal-block copy.
            trades.get(2).removeIf(t -> true);
            trades.get(3).removeIf(t -> true);
            trades.get(4).removeIf(t -> true);
            trades.get(5).removeIf(t -> true);
            // Tier 1 trades
            trades.get(1).add((trader,random) -> coalBlockOffer.copy());
            // Tier 2 trades
            trades.get(2).add((trader,random) -> ironBlockOffer.copy());
            // The bell template is copied so this villager's uses and demand are its own.
            trades.get(2).add((trader,random) -> bellOffer.copy());
            // Builds a fresh stack for each offer, so no two villagers share one. The damage value
            // is drawn from 150 to 248 inclusive, the stack gets a translatable custom name, and
            // the price is drawn from 49 to 56 emeralds. The offer allows a single use.
            trades.get(2).add((trader,random) -> {
                ItemStack damagedDiamondLeggings = Items.DIAMOND_LEGGINGS.getDefaultInstance();
                // setDamageValue records wear, not durability left. A value of 200 leaves the
                // leggings' maximum damage minus 200 uses.
                damagedDiamondLeggings.setDamageValue(random.nextIntBetweenInclusive(150,248));
                // The translatable key is looked up in the language files when the name is shown.
                // The name is stored on the stack itself, so it stays after the trade.
                damagedDiamondLeggings.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.leggings"));
                return new MerchantOffer(
                new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(49,56)),
                damagedDiamondLeggings, 1, 20, 0.02f);});
            // Same pattern as the leggings: wear from 150 to 214, a translatable name, and a price
            // of 28 to 32 emeralds for one use.
            trades.get(2).add((trader,random) -> {
                ItemStack damagedDiamondBoots = Items.DIAMOND_BOOTS.getDefaultInstance();
                damagedDiamondBoots.setDamageValue(random.nextIntBetweenInclusive(150,214));
                damagedDiamondBoots.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.boots"));
                return new MerchantOffer(
                        new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(28,32)),
                        damagedDiamondBoots, 1, 18, 0.02f);});
            // Tier 3 trades
            trades.get(3).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 4),
                    new ItemStack(Items.SHIELD, 1),
                    12, 10, 0.02f
            ));
            // A damaged chestplate with wear from 150 to 264, sold for 56 to 64 emeralds. Like the
            // other used items, it is created per offer.
            trades.get(3).add((trader,random) -> {
                ItemStack damagedDiamondChestplate = Items.DIAMOND_CHESTPLATE.getDefaultInstance();
                damagedDiamondChestplate.setDamageValue(random.nextIntBetweenInclusive(150, 264));
                damagedDiamondChestplate.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.chestplate"));
                return new MerchantOffer(
                new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(56,64)), damagedDiamondChestplate, 1, 26, 0.02f);});
            // A damaged helmet with wear from 90 to 181, sold for 35 to 40 emeralds, with 24
            // villager experience.
            trades.get(3).add((trader,random) -> {
                ItemStack damagedDiamondHelmet = Items.DIAMOND_HELMET.getDefaultInstance();
                damagedDiamondHelmet.setDamageValue(random.nextIntBetweenInclusive(90, 181));
                damagedDiamondHelmet.set(DataComponents.CUSTOM_NAME,
                        Component.translatable("used.diamond.helmet"));
                return new MerchantOffer(new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(35,40)),
                        damagedDiamondHelmet, 1, 24, 0.02f);});
            // Tier 4 trades
            trades.get(4).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.LAVA_BUCKET, 1),
                    new ItemStack(Items.EMERALD, 5),
                    8, 15, 0.02f
            ));
            // The shared diamond template is copied, so this villager's demand does not change
            // another villager's price.
            trades.get(4).add((trader,random) -> diamondOffer.copy());
            // Tier 5 trades
            List<Item> smithingTemplates = List.of(Items.DUNE_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.BOLT_ARMOR_TRIM_SMITHING_TEMPLATE, Items.COAST_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.EYE_ARMOR_TRIM_SMITHING_TEMPLATE, Items.FLOW_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.HOST_ARMOR_TRIM_SMITHING_TEMPLATE, Items.RAISER_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.RIB_ARMOR_TRIM_SMITHING_TEMPLATE, Items.SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.SHAPER_ARMOR_TRIM_SMITHING_TEMPLATE, Items.SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.SNOUT_ARMOR_TRIM_SMITHING_TEMPLATE, Items.SPIRE_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.TIDE_ARMOR_TRIM_SMITHING_TEMPLATE, Items.VEX_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.WARD_ARMOR_TRIM_SMITHING_TEMPLATE, Items.WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE,
                    Items.WILD_ARMOR_TRIM_SMITHING_TEMPLATE);
            // Draws one of the 18 trim templates with nextInt, which excludes the upper bound, and
            // a price of 12 to 24 emerald blocks. Both draws happen once per offer, and the offer
            // allows one use.
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD_BLOCK, random.nextIntBetweenInclusive(12, 24)),
                    new ItemStack(smithingTemplates.get(random.nextInt(0,smithingTemplates.size())),1),
                    1, 30, 0.02f
            ));
            // One netherite ingot sells for 24 emerald blocks, once per restock.
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.NETHERITE_INGOT, 1),
                    new ItemStack(Items.EMERALD_BLOCK, 24), 1, 30, 0.02f
            ));
        }
        // Custom trades for Toolsmith
        if(event.getType() == VillagerProfession.TOOLSMITH){
            // Removing existing trades
            trades.get(1).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            // The toolsmith's level 3 runs two filters, first EmeraldForItems and then
            // EnchantedItemForEmeralds. Together they remove both kinds. Levels 4 and 5 are wiped
            // in full.
            trades.get(2).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(3).removeIf(t -> t instanceof VillagerTrades.EnchantedItemForEmeralds);
            trades.get(4).removeIf(t -> true);
            trades.get(5).removeIf(t -> true);
            // Tier 1 trade
            trades.get(1).add((trader,random) -> coalBlockOffer.copy());
            // Tier 2 trade
            trades.get(2).add((trader,random) -> ironBlockOffer.copy());
            // Tier 3 trade
            trades.get(3).add((trader,random) -> flintOffer.copy());
            // Wear is drawn from 480 to 780, well above the armor ranges. The name is set before
            // the damage; the two calls touch separate data, so their order makes no difference.
            trades.get(3).add((trader,random) -> {
                ItemStack damagedDiamondAxe = Items.DIAMOND_AXE.getDefaultInstance();
                damagedDiamondAxe.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.axe"));
                damagedDiamondAxe.setDamageValue(random.nextIntBetweenInclusive(480, 780));
                return new MerchantOffer(
                new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(21, 24)),
                damagedDiamondAxe, 1, 30, 0.02f);
            });

            // The shovel uses the same wear range as the axe and pickaxe but costs only 7 or 8
            // emeralds.
            trades.get(3).add((trader,random) -> {
                ItemStack damagedDiamondShovel = Items.DIAMOND_SHOVEL.getDefaultInstance();
                damagedDiamondShovel.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.shovel"));
                damagedDiamondShovel.setDamageValue(random.nextIntBetweenInclusive(480, 780));
                return new MerchantOffer(new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(7,8)),
                        damagedDiamondShovel, 1, 30, 0.02f);
            });

            // The pickaxe costs 21 to 24 emeralds, the same range as the axe above.
            trades.get(3).add((trader,random) -> {
                ItemStack damagedDiamondPickaxe = Items.DIAMOND_PICKAXE.getDefaultInstance();
                damagedDiamondPickaxe.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.pickaxe"));
                damagedDiamondPickaxe.setDamageValue(random.nextIntBetweenInclusive(480, 780));
                return new MerchantOffer(new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(21,24)),
                        damagedDiamondPickaxe, 1, 30, 0.02f);
            });

            // Tier 4 trades
            trades.get(4).add((trader,random) -> copperOffer.copy());
            // Level 4 offers both the copper and the diamond templates, each copied per villager.
            trades.get(4).add((trader,random) -> diamondOffer.copy());
            // Tier 5 trades
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.RESIN_CLUMP, 5),
                    new ItemStack(Items.EMERALD, 7), 10, 30, 0.01f
            ));
            // The toolsmith's level 5 sells the mod item for a full stack of 64 emeralds, once per
            // restock.
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 64),
                    ModItems.TOOLSMITHS_SECRET.get().getDefaultInstance(), 1, 30, 0.01f));
        }
        // Custom trades for Weapon smiths
        if(event.getType() == VillagerProfession.WEAPONSMITH){
            // Removing existing trades
            trades.get(1).removeIf(t -> true);
            // The weaponsmith's level 2 keeps its non-EmeraldForItems vanilla listings and gains
            // the iron-block copy. Every other level is rebuilt from scratch.
            trades.get(2).removeIf(t -> t instanceof VillagerTrades.EmeraldForItems);
            trades.get(3).removeIf(t -> true);
            trades.get(4).removeIf(t -> true);
            trades.get(5).removeIf(t -> true);
            // tier 1 trades
            trades.get(1).add((trader, random) -> coalBlockOffer.copy());
            // An iron axe for 3 emeralds and an iron sword for 2, each limited to 4 uses.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 3),
                    new ItemStack(Items.IRON_AXE, 1),
                    4, 2, 0.02f
            ));
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 2),
                    new ItemStack(Items.IRON_SWORD, 1),
                    4, 2, 0.02f
                    ));
            // tier 2 trades
            trades.get(2).add((trader, random) -> ironBlockOffer.copy());
            // tier 3 trades
            trades.get(3).add((trader, random) -> flintOffer.copy());
            // This duplicates the toolsmith's used-axe listing. It is built separately so each
            // profession's list holds its own lambda.
            trades.get(3).add((trader, random) -> {
                ItemStack damagedDiamondAxe = Items.DIAMOND_AXE.getDefaultInstance();
                damagedDiamondAxe.set(DataComponents.CUSTOM_NAME, Component.translatable("used.diamond.axe"));
                damagedDiamondAxe.setDamageValue(random.nextIntBetweenInclusive(480, 780));
                return new MerchantOffer(
                        new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(21, 24)),
                        damagedDiamondAxe, 1, 30, 0.02f);
            });
            // The sword follows the same wear range of 480 to 780 but costs 14 to 16 emeralds.
            trades.get(3).add((trader, random) -> {
                ItemStack damagedDiamondSword = Items.DIAMOND_SWORD.getDefaultInstance();
                damagedDiamondSword.set(DataComponents.CUSTOM_NAME,
                        Component.translatable("used.diamond.sword"));
                damagedDiamondSword.setDamageValue(random.nextIntBetweenInclusive(480, 780));
                return new MerchantOffer(new ItemCost(Items.EMERALD, random.nextIntBetweenInclusive(14,16)),
                        damagedDiamondSword, 1, 30, 0.02f);
            });
            // tier 4 trades
            trades.get(4).add((trader, random) -> copperOffer.copy());
            // The diamond template is copied here as it is for the armorer and toolsmith.
            trades.get(4).add((trader, random) -> diamondOffer.copy());
            // tier 5 trades
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.MACE, 1),
                    new ItemStack(Items.EMERALD_BLOCK, 48),
                    10, 30, 0.02f));
            // Sells the club whose bonuses the looting and sharpness handlers check for. It costs
            // 64 emeralds, once per restock.
            trades.get(5).add((trader, random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 64),
                    ModItems.WEAPONSMITHS_CLUB.get().getDefaultInstance(),
                    1, 30, 0.01f));
        }
        // Custom trades for Soundwright
        if(event.getType() == ModVillagers.SOUNDWRIGHT.getKey()){
            // Tier 1 trades
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Blocks.COBBLED_DEEPSLATE, 12),
                    new ItemStack(Items.EMERALD, 1),
                    16, 1, 0.02f
            ));
            // The mod's own professions are matched through the registry key of their holder. No
            // vanilla listings are removed for them; these are only added to whatever lists the
            // event supplies.
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Blocks.TUFF, 18),
                    new ItemStack(Items.EMERALD, 1),
                    16, 1, 0.02f
            ));
            // Tier 2 trades
            List<Item> creeperMusicDiscsLvl2 = List.of(Items.MUSIC_DISC_11, Items.MUSIC_DISC_13, Items.MUSIC_DISC_CAT,
                    Items.MUSIC_DISC_BLOCKS);
            // There are nine logs, matching the 0 to 8 inclusive index drawn in the level 2 disc
            // listing below.
            List<Block> logs = List.of(Blocks.OAK_LOG, Blocks.SPRUCE_LOG, Blocks.BIRCH_LOG,
                    Blocks.JUNGLE_LOG, Blocks.ACACIA_LOG, Blocks.DARK_OAK_LOG, Blocks.MANGROVE_LOG,
                    Blocks.CHERRY_LOG, Blocks.PALE_OAK_LOG);
            // Buys one disc picked at random from the four-entry list for 32 to 48 emeralds, once
            // only.
            trades.get(2).add((trader,random) -> new MerchantOffer(
                    new ItemCost(creeperMusicDiscsLvl2.get(random.nextInt(0, creeperMusicDiscsLvl2.size())), 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(32, 48)),
                    1, 25, 0.01f));
            // Builds all three candidate offers on every call and then returns one at random. The
            // log index is drawn even when another offer is picked. Because the list is new on
            // each call, the returned offer belongs to this villager alone and needs no copy.
            trades.get(2).add((trader,random) -> {
                List<MerchantOffer> soundwrightLevel2Offers = List.of(
                        new MerchantOffer(
                                new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                                Optional.of(new ItemCost(Items.ROTTEN_FLESH, 64)),
                                new ItemStack(ModItems.MUSIC_DISC_UNDEAD.get(), 1),
                                1, 25, 0.01f),
                        new MerchantOffer(
                                new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                                Optional.of(new ItemCost(Items.POWDER_SNOW_BUCKET, 1)),
                                new ItemStack(ModItems.MUSIC_DISC_SNOWSTORM.get(), 1),
                                1, 25, 0.01f),
                        new MerchantOffer(
                                new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                                Optional.of(new ItemCost(logs.get(random.nextIntBetweenInclusive(0, 8)), 64)),
                                new ItemStack(ModItems.MUSIC_DISC_WHISPERING_WOODS.get(), 1),
                                1, 25, 0.01f)
                );
                // nextInt(0, 3) yields 0, 1 or 2, so each of the three disc offers has the same
                // chance.
                return soundwrightLevel2Offers.get(random.nextInt(0, soundwrightLevel2Offers.size()));
            });
            // Tier 3 trades
            List<Item> creeperMusicDiscsLvl3 = List.of(Items.MUSIC_DISC_CHIRP, Items.MUSIC_DISC_FAR,
                    Items.MUSIC_DISC_MALL, Items.MUSIC_DISC_MELLOHI);
            // These seven items are the pool for the 64-item second cost of one level 3 offer.
            List<Item> bonusChest = List.of(Items.CHEST, Items.TORCH, Items.APPLE, Items.OAK_PLANKS, Items.STICK,
                    Items.BREAD, Items.SALMON);
            // The pool holds 16 bed colours, and one bed is drawn as the second cost.
            List<Block> beds = List.of(Blocks.WHITE_BED, Blocks.LIGHT_GRAY_BED, Blocks.GRAY_BED, Blocks.BLACK_BED,
                    Blocks.BROWN_BED, Blocks.RED_BED, Blocks.ORANGE_BED, Blocks.YELLOW_BED, Blocks.LIME_BED,
                    Blocks.GREEN_BED, Blocks.CYAN_BED, Blocks.LIGHT_BLUE_BED, Blocks.BLUE_BED, Blocks.PURPLE_BED,
                    Blocks.MAGENTA_BED, Blocks.PINK_BED);
            // Works like the level 2 disc purchase with the level 3 list, and gives 35 experience
            // instead of 25.
            trades.get(3).add((trader,random) -> new MerchantOffer(
                    new ItemCost(creeperMusicDiscsLvl3.get(random.nextInt(0, creeperMusicDiscsLvl3.size())), 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(32, 48)),
                    1, 35, 0.01f));
            // Builds four candidate offers per call and returns one. The one built from vanilla
            // disc 11 and a clock yields the disc that the clock recipe in onAnvilUpdate accepts.
            trades.get(3).add((trader,random) -> {
                List<MerchantOffer> soundwrightLevel3Offers = List.of(
                        new MerchantOffer(
                                new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                                Optional.of(new ItemCost(bonusChest.get(random.nextInt(0,bonusChest.size())), 64)),
                                new ItemStack(ModItems.MUSIC_DISC_NEW_WORLD.get(), 1),
                                1, 35, 0.01f
                        ),
                        new MerchantOffer(
                                new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                                Optional.of(new ItemCost(beds.get(random.nextInt(0,beds.size())), 1)),
                                new ItemStack(ModItems.MUSIC_DISC_BEGINNING.get(), 1),
                                1, 35, 0.01f
                        ),
                        new MerchantOffer(
                                new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                                Optional.of(new ItemCost(Blocks.SAND, 64)),
                                new ItemStack(ModItems.MUSIC_DISC_VOYAGE.get(), 1),
                                1, 35, 0.01f
                        ),
                        new MerchantOffer(
                                new ItemCost(Items.MUSIC_DISC_11, 1),
                                Optional.of(new ItemCost(Items.CLOCK, 1)),
                                new ItemStack(ModItems.MUSIC_DISC_TIME.get(), 1),
                                1, 35, 0.01f
                        )
                );
                // Each of the four offers has a one-in-four chance, since the bound given to
                // nextInt is the list size.
                return soundwrightLevel3Offers.get(random.nextInt(0, soundwrightLevel3Offers.size()));
            });
            // Tier 4 trades
            List<Item> creeperMusicDiscsLvl4 = List.of(Items.MUSIC_DISC_STAL, Items.MUSIC_DISC_WARD,
                    Items.MUSIC_DISC_WAIT, Items.MUSIC_DISC_STRAD);
            // The level 4 disc purchase gives 60 experience per trade.
            trades.get(4).add((trader,random) -> new MerchantOffer(
                    new ItemCost(creeperMusicDiscsLvl4.get(random.nextInt(0, creeperMusicDiscsLvl4.size())), 1),
                    new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(32, 48)),
                    1, 60, 0.01f));
            // Unlike tiers 2 and 3, this list is built once per event, so every villager drawing
            // from it gets a copy of the offer.
            List<MerchantOffer> soundwrightLevel4Offers = List.of(
                    new MerchantOffer(
                            new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                            Optional.of(new ItemCost(Items.BREEZE_ROD, 16)),
                            new ItemStack(ModItems.MUSIC_DISC_BREEZE.get(), 1),
                            1, 60, 0.01f
                    ),
                    new MerchantOffer(
                            new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                            Optional.of(new ItemCost(Items.HEART_OF_THE_SEA, 1)),
                            new ItemStack(ModItems.MUSIC_DISC_BELOW.get(), 1),
                            1, 60, 0.01f
                    ),
                    new MerchantOffer(
                            new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                            Optional.of(new ItemCost(Blocks.SCULK_SHRIEKER, 8)),
                            new ItemStack(ModItems.MUSIC_DISC_WARDEN_RUN.get(), 1),
                            1, 60, 0.01f
                    )
            );
            // Picks one of the three shared offers at random and returns a copy of it, so the list
            // itself is never handed to a villager.
            trades.get(4).add((trader,random) -> soundwrightLevel4Offers.get(random.nextInt(0,soundwrightLevel4Offers.size())).copy());
            // Tier 5 trades
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                    Optional.of(new ItemCost(Items.NETHERITE_INGOT, 1)),
                    new ItemStack(ModItems.MUSIC_DISC_NO_ESCAPE.get(), 1),
                    1, 60, 0.01f
            ));
            // Each level 5 offer turns a blank disc plus one costly item into a mod disc, once
            // only.
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(ModItems.BLANK_MUSIC_DISC.get(), 1),
                    Optional.of(new ItemCost(Items.ENCHANTED_GOLDEN_APPLE, 1)),
                    new ItemStack(ModItems.MUSIC_DISC_BONUS_LEVEL.get(), 1),
                    1, 60, 0.01f
            ));

        }
        // Custom trades for Archaeologist
        if(event.getType() == ModVillagers.ARCHAEOLOGIST.getKey()){
            // Tier 1 trades
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Blocks.SAND, 32),
                    new ItemStack(Items.EMERALD, 1),
                    16, 1, 0.02f
            ));
            // Twenty-eight gravel buy one emerald, slightly fewer items than the sand listing asks
            // for.
            trades.get(1).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Blocks.GRAVEL, 28),
                    new ItemStack(Items.EMERALD, 1),
                    16, 1, 0.02f
            ));
            // Tier 2 trades
            trades.get(2).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 2),
                    new ItemStack(Items.BRUSH, 1),
                    12, 12, 0.02f
            ));
            // The nine sherds are rebuilt on each call, and one is drawn per offer. The reward of
            // 48 to 64 emeralds is drawn on its own.
            trades.get(2).add((trader,random) -> {
                List<Item> sherdsLvl2 = List.of(Items.ANGLER_POTTERY_SHERD, Items.ARCHER_POTTERY_SHERD,
                        Items.ARMS_UP_POTTERY_SHERD, Items.BLADE_POTTERY_SHERD, Items.BREWER_POTTERY_SHERD,
                        Items.BURN_POTTERY_SHERD, Items.DANGER_POTTERY_SHERD, Items.EXPLORER_POTTERY_SHERD,
                        Items.HEART_POTTERY_SHERD);
                // Four uses and 25 experience. Cost and reward are random but stay fixed for the
                // offer that was built.
                return new MerchantOffer(
                        new ItemCost(sherdsLvl2.get(random.nextInt(0,sherdsLvl2.size())), 1),
                        new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(48,64)),
                        4, 25, 0.02f
                );
            });
            // Tier 3 trades
            trades.get(3).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 14),
                    new ItemStack(ModItems.MYSTERIOUS_BUNDLE.get(),1),
                    6, 15, 0.018f
            ));
            // Nine different sherds for level 3, drawn in the same way as at level 2.
            trades.get(3).add((trader,random) -> {
                List<Item> sherdsLvl3 = List.of(Items.HEARTBREAK_POTTERY_SHERD, Items.HOWL_POTTERY_SHERD,
                        Items.MINER_POTTERY_SHERD, Items.PLENTY_POTTERY_SHERD, Items.PRIZE_POTTERY_SHERD,
                        Items.SCRAPE_POTTERY_SHERD, Items.SHEAF_POTTERY_SHERD, Items.SHELTER_POTTERY_SHERD,
                        Items.SKULL_POTTERY_SHERD);
                // Same reward range and uses as the level 2 sherd trade.
                return new MerchantOffer(
                        new ItemCost(sherdsLvl3.get(random.nextInt(0, sherdsLvl3.size())), 1),
                        new ItemStack(Items.EMERALD, random.nextIntBetweenInclusive(48, 64)),
                        4, 25, 0.02f);
            });
            // Tier 4 trades
            trades.get(4).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 32),
                    new ItemStack(Blocks.SKELETON_SKULL,1),
                    1, 40, 0.01f
            ));
            // Five sherds, and whichever is drawn pays a flat 64 emeralds.
            trades.get(4).add((trader,random) -> {
                List<Item> sherdsLvl4 = List.of(Items.FLOW_POTTERY_SHERD, Items.FRIEND_POTTERY_SHERD,
                        Items.GUSTER_POTTERY_SHERD, Items.MOURNER_POTTERY_SHERD, Items.SNORT_POTTERY_SHERD);
                // The price is fixed, so the only random choice is which sherd is asked for.
                return new MerchantOffer(
                        new ItemCost(sherdsLvl4.get(random.nextInt(0,sherdsLvl4.size())),1),
                        new ItemStack(Items.EMERALD, 64),
                        4, 35, 0.02f);
            });
            // Tier 5 trades
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Items.EMERALD, 48),
                    new ItemStack(ModItems.RARE_MYSTERIOUS_BUNDLE.get(),1),
                    2, 40, 0.01f));
            // One sniffer egg sells for 30 emeralds, twice per restock.
            trades.get(5).add((trader,random) -> new MerchantOffer(
                    new ItemCost(Blocks.SNIFFER_EGG, 1),
                    new ItemStack(Items.EMERALD,30),
                    2, 40, 0.01f));
        }
    }
    /**
     * Sets a fixed looting level of 4 when a mod weapon hits a matching kind of victim. It
     * replaces whatever level the event already carried, even a higher one from an enchantment.
     */
    @Mod.EventBusSubscriber(modid = "grape_flavored", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public final class LootingHooks {

        /**
         * Gets called whenever the game needs to determine an entity's looting level dropping loot.
         * Sets the looting level to 4 when the special weapons hit their matching victims.
         * @param event The Looting event that is getting posted
         */
        @SubscribeEvent
        public static void onLooting(LootingLevelEvent event) {
            // Drops with no damage source are left alone.
            var source = event.getDamageSource();
            if (source == null) return;

            // Only a living attacker has a main hand to check. Any other source entity, or none,
            // leaves the looting level unchanged.
            var attacker = source.getEntity();
            LivingEntity victim = event.getEntity();

            // The weapon is read from the attacker's main hand at the time of death, not from the
            // item that dealt the blow.
            if (attacker instanceof LivingEntity living) {
                ItemStack weapon = living.getMainHandItem();
                // The butcher's sword matches any Animal. The club matches only the five listed
                // skeletal types.
                if((weapon.is(ModItems.BUTCHERS_SWORD.get()) && victim instanceof Animal)
                    || (weapon.is(ModItems.WEAPONSMITHS_CLUB.get()) && (victim instanceof Skeleton
                    || victim instanceof WitherSkeleton || victim instanceof Stray || victim instanceof Bogged
                    || victim instanceof SkeletonHorse))) {
                    event.setLootingLevel(4);
                }
            }
        }
    }

    /**
     * Adds bonus damage, a crit sound and extra wear when a player hits a skeletal mob with the
     * club. The event is not canceled, so the normal attack still goes ahead after this handler.
     */
    @Mod.EventBusSubscriber(modid = "grape_flavored", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public final class SharpnessHooks {

        /**
         * Gets called when players attack other entities and provides access to the attacking player and the target.
         * The custom Sharpness effect for The Weaponsmith's Club is applied.
         */
        @SubscribeEvent
        public static void onAttack(AttackEntityEvent event) {
            Player attacker = event.getEntity();
            if (attacker == null) return;

            // The target can be any entity, and only the skeletal types pass the check below.
            var victim = event.getTarget();
            ItemStack weapon = attacker.getMainHandItem();

            // This is the same list of five skeletal types that LootingHooks uses for the club.
            if (weapon.is(ModItems.WEAPONSMITHS_CLUB.get()) && (victim instanceof Skeleton
                    || victim instanceof WitherSkeleton || victim instanceof Stray || victim instanceof Bogged
                    || victim instanceof SkeletonHorse)) {
                // The sound plays before the damage and whether or not the hurt call lands.
                attacker.playSound(SoundEvents.PLAYER_ATTACK_CRIT);
                // The bonus scales with how charged the attack is. At a scale of 1.0 the target
                // takes 20 damage, and at 0.5 it takes 10. The damage source is a player attack
                // from this attacker.
                victim.hurt(victim.damageSources().playerAttack(attacker),
                        20.0f * attacker.getAttackStrengthScale(1.0f));
                // Take durability from the item
                if (!attacker.isCreative()) {
                    // Adds 10 wear per bonus hit, so a damage value of 100 becomes 110. Creative
                    // players skip it.
                    weapon.setDamageValue(weapon.getDamageValue() + 10);
                }
            }

        }
    }

    /**
     * Replaces the anvil result. Renames cost nothing, a named blank disc or the time disc with a
     * clock turns into mod discs, damaged items repair at no cost, and enchantments merge at no
     * cost.
     */
    @Mod.EventBusSubscriber(modid = "grape_flavored", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public final class AnvilEvents {

        /**
         * The output starts as a copy of the left item. Rename, combine and enchant all write to
         * that one copy, so one result can carry a new name, restored durability and merged
         * enchantments at once. Everything sits inside the null-name check, so a null name leaves
         * the event untouched.
         */
        @SubscribeEvent
        public static void onAnvilUpdate(AnvilUpdateEvent event) {
            Player player = event.getPlayer();
            ItemStack left = event.getLeft(); // First Anvil Slot
            ItemStack right = event.getRight(); // Second anvil slot
            String name = event.getName();

            // Works on a copy so the left slot keeps its own data until the player takes the
            // result.
            ItemStack output = left.copy();

            // Rename the item
            if (name != null) {
                // Reads the name already on the copy to decide whether the text field actually
                // changes it.
                var componentName = output.get(DataComponents.CUSTOM_NAME);
                // An unchanged name, or an empty field on an unnamed item, leaves the output unset
                // here. Later steps may still set it.
                if ((name.isEmpty() && componentName == null) || Objects.equals(componentName,
                        Component.literal(name))) {

                } else {// Apply the new name at no cost
                    // An empty field clears the custom name, and any other text becomes a literal
                    // name. Either way the output is set at cost 0 even when the right slot is
                    // empty.
                    if (name.isEmpty()) output.set(DataComponents.CUSTOM_NAME, null);
                    else output.set(DataComponents.CUSTOM_NAME, Component.literal(name));

                    event.setOutput(output);
                    event.setCost(0);
                }
                // For one of six exact spellings, the player takes 10 damage from a
                // bad-respawn-point explosion source, and the disc recipes are skipped. This runs
                // each time the event fires with such a name. Any rename set above still stands,
                // and repair and enchanting still run.
                if (name.equals("Amposta") || name.equals("amposta") || name.equals("Amposta > Tortosa")
                        || name.equals("amposta > Tortosa") || name.equals("Amposta > tortosa")
                        || name.equals("amposta > tortosa")) {
                    player.hurt(player.damageSources().badRespawnPointExplosion(player.getUpVector(1.0f)), 10);
                } else {
                    // Special Cases -------------------------------------------------------------------------------
                    // Craft special music discs from a blank disc or the time disc
                    if (left.is(ModItems.BLANK_MUSIC_DISC.get())) {
                        // Only a stick whose custom name is one of four fixed strings counts. The
                        // item's own field text plays no part.
                        if (right.is(Items.STICK)
                                && (Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("agulla de cap"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("Agulla de cap"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("agulla de ganxo"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("Agulla de ganxo")))) {
                            // A stacked stick would all be used up, so the surplus is dropped at
                            // the player's feet and the slot is cut to one.
                            if (right.getCount() > 1) dropExcedent(1, right, player);
                            // The result is a new default stack, not the copy, so a rename typed
                            // in the field is dropped. Returning skips repair and enchanting.
                            output = ModItems.DE_ROQUETES_VINC.get().getDefaultInstance();
                            event.setOutput(output);
                            event.setCost(0);
                            return;
                        } else if (right.is(Items.PAPER)
                                && (Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("Tres postales y un bolero"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("tres postales y un bolero"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("Una postal"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("una postal"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("Postal"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("postal"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("Un bolero"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("un bolero"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("Bolero"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME), Component.literal("bolero"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("\u00bfC\u00f3mo te atreves a volver?"))
                                || Objects.equals(right.get(DataComponents.CUSTOM_NAME),
                                Component.literal("\u00bfc\u00f3mo te atreves a volver?")))) {
                            // The paper branch matches twelve fixed names and, like the stick
                            // branch, keeps only one sheet in the slot.
                            if (right.getCount() > 1) dropExcedent(1, right, player);
                            output = ModItems.COMO_TE_ATREVES.get().getDefaultInstance();
                            event.setOutput(output);
                            event.setCost(0);
                            return;
                        }
                    } else if (left.is(ModItems.MUSIC_DISC_TIME.get()) && right.is(Items.CLOCK)) {
                        // No name check here: any clock, left over from the time disc, gives the
                        // other mod disc. Extra clocks are dropped first.
                        if (right.getCount() > 1) dropExcedent(1, right, player);
                        output = ModItems.GIORNOS_THEME.get().getDefaultInstance();
                        event.setOutput(output);
                        event.setCost(0);
                        return;
                    }
                }
                // Repair damaged items
                if (left.getDamageValue() != 0) {
                    // Repair with materials
                    if (left.isValidRepairItem(right)) {
                        // Surplus material is dropped and the player gets an action-bar warning,
                        // so only one repair item stays in the slot.
                        if (right.getCount() > 1) {
                            dropExcedent(1, right, player);
                            player.displayClientMessage(Component.translatable("anvil.material_repair_warning"), true);
                        }
                        // One valid material restores the item fully. Both costs become 0, and
                        // returning skips enchant merging.
                        output.setDamageValue(0);
                        event.setOutput(output);
                        event.setCost(0);
                        event.setMaterialCost(0);
                        return;
                    }
                    // combine damage
                    else if (left.getDamageValue() != 0 && left.is(right.getItem())) {
                        // Adds the durability left on both items. If the sum falls short of the
                        // maximum, the wear is the shortfall; otherwise the wear is 0. With a
                        // maximum of 100, wear of 70 and 60 leaves 30 and 40, a sum of 70, so the
                        // wear becomes 30. Wear of 20 and 30 gives a sum of 150 and full repair.
                        int maxDamage = left.getMaxDamage();
                        if ((maxDamage - left.getDamageValue()) + (maxDamage
                                - right.getDamageValue()) < maxDamage) {
                            // Math.abs only flips a negative shortfall, which is always negative
                            // in this branch, into the wear value.
                            output.setDamageValue(Math.abs((maxDamage - left.getDamageValue()) + (maxDamage
                                    - right.getDamageValue()) - maxDamage));
                        } else output.setDamageValue(0);
                        // There is no return after combining, so an enchanted second copy of the
                        // item also goes on to the enchant merge below.
                        event.setOutput(output);
                        event.setCost(0);
                    }
                }
                // Enchant items
                if (right.is(Items.ENCHANTED_BOOK) || (right.is(left.getItem()) && right.isEnchanted())) {
                    // Holds the left item's enchantments as a mutable map. It supplies the current
                    // levels and, at the end, becomes the merged set.
                    ItemEnchantments.Mutable leftEnchantments = new ItemEnchantments.Mutable(
                            EnchantmentHelper.getEnchantmentsForCrafting(left));
                    // Collects only the enchantments from the right item that pass the checks,
                    // along with their final levels.
                    ItemEnchantments.Mutable toAddEnchantments = new ItemEnchantments.Mutable(
                            EnchantmentHelper.getEnchantmentsForCrafting(Items.IRON_SWORD.getDefaultInstance()));
                    ItemEnchantments rightEnchantments = EnchantmentHelper.getEnchantmentsForCrafting(right);
                    for (Object2IntMap.Entry<Holder<Enchantment>> entry : rightEnchantments
                            .entrySet()) {
                        Holder<Enchantment> rightHolder = entry.getKey();
                        Enchantment enchantment = rightHolder.value();
                        // Starts from whether the enchantment suits the left item. Creative
                        // players and enchanted books on the left skip that check, but not the
                        // compatibility check below.
                        boolean canEnchant = enchantment.canEnchant(left);
                        if (player.hasInfiniteMaterials() || left.is(Items.ENCHANTED_BOOK)) {
                            canEnchant = true;
                        }
                        // The level is 0 when the left item lacks this enchantment, and then the
                        // right item's level is used unchanged.
                        int level = leftEnchantments.getLevel(rightHolder);
                        int intValue = entry.getIntValue();
                        // A book's enchantments are stored ones, which isEnchanted does not see.
                        if (left.isEnchanted() || left.is(Items.ENCHANTED_BOOK)) {
                            for (var leftHolder : leftEnchantments.keySet()) {
                                if (leftHolder.equals(rightHolder)) {
                                    // Equal levels rise by one and unequal levels take the higher,
                                    // capped at the maximum. Sharpness 3 plus 3 gives 4, 2 plus 4
                                    // gives 4, and 5 plus 5 would give 6 but is capped at 5.
                                    if (level == intValue) intValue++;
                                    else intValue = Math.max(level, intValue);
                                    if (intValue > rightHolder.get().getMaxLevel()) intValue = rightHolder.get()
                                            .getMaxLevel();
                                } else if (!Enchantment.areCompatible(rightHolder, leftHolder))
                                    canEnchant = false;
                            }
                        }
                        // An enchantment that clashes with any other one on the left item is not
                        // added. Its level work above is then discarded.
                        if (canEnchant) {
                            toAddEnchantments.set(rightHolder, intValue);
                        }
                    }
                    ItemEnchantments finalToAddEnchantments = toAddEnchantments.toImmutable();
                    // When nothing qualifies, the handler stops here. Any output already set by
                    // rename or combine is left as it is.
                    if (finalToAddEnchantments.isEmpty()) {
                        return;
                    }
                    // Writes the merged levels over the left item's map, so raised levels replace
                    // the old ones while other enchantments stay.
                    for (var entry : finalToAddEnchantments.entrySet()) {
                        leftEnchantments.set(entry.getKey(), entry.getIntValue());
                    }
                    ItemEnchantments finalEnchantments = leftEnchantments.toImmutable();
                    for (var entry : finalEnchantments.entrySet()) {
                        var holder = entry.getKey();
                        int level = entry.getIntValue();
                        // Applies each merged enchantment to the output copy, so the result
                        // carries the left item's enchantments plus the new ones.
                        output.enchant(holder, level);
                    }
                    // Enchant merging also costs 0 levels, like every other path in this handler.
                    event.setOutput(output);
                    event.setCost(0);
                }
            }
        }

        /**
         * Drops the count above intended as one stack at the player, then sets the slot to one.
         * For example, five sticks with intended 1 drop four and leave one. The slot is always set
         * to 1, whatever intended is, and every call here passes 1.
         */
        private static void dropExcedent(int intended, ItemStack slot, Player player) {
            int extraItems = slot.getCount() - intended;
            // The drop is a copy of the slot's stack, so it keeps the same item and data, only
            // with the surplus count.
            ItemStack toDrop = slot.copy();
            toDrop.setCount(extraItems);
            player.drop(toDrop, false);
            slot.setCount(1);
        }
    }

    /**
     * Adds one offer to a wandering-trader pool. The price multiplier of 0 keeps demand from
     * changing the price of 64 emeralds, and the offer allows a single use.
     */
    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event){
        // Pool index 1 must exist in the event's list, because the new listing is appended to that
        // pool's entries.
        List<WandererTradesEvent.Pool> wandererTrades = event.getPools();

        // ----ADDING TRADES----
        //                                          Rare trades:
        wandererTrades.get(1).getEntries().add((trader, random) -> new MerchantOffer(
                new ItemCost(Items.EMERALD, 64),
                new ItemStack(ModItems.MUSIC_DISC_MINECRAFT.get(), 1),
                1, 30, 0
        ));


    }
}
