// Stand-in for Minecraft's VillagerTrades: plain trade listings and vanilla's trade lists (professions by tier, wandering trader pools).
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class VillagerTrades {
    public interface ItemListing {
        @Nullable
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    // The villager buys `cost` of an item for one emerald.
    public static class EmeraldForItems implements ItemListing {
        private final ItemLike item;
        private final int cost, maxUses, villagerXp;

        public EmeraldForItems(ItemLike item, int cost, int maxUses, int villagerXp) {
            this.item = item;
            this.cost = cost;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemCost(item, cost), new ItemStack(Items.EMERALD), maxUses, villagerXp, 0.05F);
        }
    }

    // The villager sells `numberOfItems` of an item for `emeraldCost` emeralds.
    public static class ItemsForEmeralds implements ItemListing {
        private final ItemLike item;
        private final int emeraldCost, numberOfItems, maxUses, villagerXp;
        private final float priceMultiplier;

        public ItemsForEmeralds(ItemLike item, int emeraldCost, int numberOfItems, int maxUses, int villagerXp, float priceMultiplier) {
            this.item = item;
            this.emeraldCost = emeraldCost;
            this.numberOfItems = numberOfItems;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
            this.priceMultiplier = priceMultiplier;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), new ItemStack(item, numberOfItems),
                    maxUses, villagerXp, priceMultiplier);
        }
    }

    // Emeralds plus some of one item for some of another (cooked fish, flint from gravel).
    public static class ItemsAndEmeraldsToItems implements ItemListing {
        private final ItemLike from, to;
        private final int fromCount, emeraldCost, toCount, maxUses, villagerXp;

        public ItemsAndEmeraldsToItems(ItemLike from, int fromCount, int emeraldCost, ItemLike to, int toCount, int maxUses, int villagerXp) {
            this.from = from;
            this.fromCount = fromCount;
            this.emeraldCost = emeraldCost;
            this.to = to;
            this.toCount = toCount;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), Optional.of(new ItemCost(from, fromCount)),
                    new ItemStack(to, toCount), maxUses, villagerXp, 0.05F);
        }
    }

    // An item enchanted at level 5 to 19 with the on_traded_equipment enchantments; costs base + level emeralds (at most 64).
    public static class EnchantedItemForEmeralds implements ItemListing {
        private final Item item;
        private final int baseEmeraldCost, maxUses, villagerXp;

        public EnchantedItemForEmeralds(Item item, int baseEmeraldCost, int maxUses, int villagerXp) {
            this.item = item;
            this.baseEmeraldCost = baseEmeraldCost;
            this.maxUses = maxUses;
            this.villagerXp = villagerXp;
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            int level = 5 + random.nextInt(15);
            ItemStack stack = new ItemStack(item);
            Stream<Holder<Enchantment>> pool = enchantments(trader).get(EnchantmentTags.ON_TRADED_EQUIPMENT)
                    .map(HolderSet::stream).orElse(Stream.empty());
            for (EnchantmentInstance instance : EnchantmentHelper.selectEnchantment(random, stack, level, pool)) {
                stack.enchant(instance.enchantment(), instance.level());
            }
            return new MerchantOffer(new ItemCost(Items.EMERALD, Math.min(baseEmeraldCost + level, 64)), stack,
                    maxUses, villagerXp, 0.2F);
        }
    }

    // A book with one random tradeable enchantment for emeralds and a book; null when no enchantment is tradeable.
    public static class EnchantBookForEmeralds implements ItemListing {
        private final int villagerXp;

        public EnchantBookForEmeralds(int villagerXp) {
            this.villagerXp = villagerXp;
        }

        @Override
        @Nullable
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            List<Holder<Enchantment>> tradeable = enchantments(trader).get(EnchantmentTags.TRADEABLE)
                    .map(set -> set.stream().toList()).orElse(List.of());
            if (tradeable.isEmpty()) {
                return null;
            }
            Holder<Enchantment> enchantment = tradeable.get(random.nextInt(tradeable.size()));
            int level = random.nextIntBetweenInclusive(enchantment.value().getMinLevel(), enchantment.value().getMaxLevel());
            ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            stored.set(enchantment, level);
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
            int cost = 2 + random.nextInt(5 + level * 10) + 3 * level;
            if (enchantment.is(EnchantmentTags.DOUBLE_TRADE_PRICE)) {
                cost *= 2;
            }
            return new MerchantOffer(new ItemCost(Items.EMERALD, Math.min(cost, 64)), Optional.of(new ItemCost(Items.BOOK, 1)),
                    book, 12, villagerXp, 0.2F);
        }
    }

    private static Registry<Enchantment> enchantments(Entity trader) {
        return trader.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
    }

    // Vanilla's lists, written short: buy = EmeraldForItems, sell = ItemsForEmeralds (0.05), gear = one item for
    // emeralds (0.2), swap = ItemsAndEmeraldsToItems, ench = EnchantedItemForEmeralds, book = EnchantBookForEmeralds.
    public static final Map<ResourceKey<VillagerProfession>, Int2ObjectMap<ItemListing[]>> TRADES = new HashMap<>();
    // 1: generic pool, 2: rare pool.
    public static final Int2ObjectMap<ItemListing[]> WANDERING_TRADER_TRADES = tiers(
            t(sell(Items.SLIME_BALL, 4, 1, 5, 1), sell(Items.GLOWSTONE, 2, 1, 5, 1), sell(Items.PUMPKIN, 1, 1, 4, 1),
                    sell(Items.SAND, 1, 8, 8, 1), sell(Items.BROWN_DYE, 1, 3, 12, 1)),
            t(sell(Items.GUNPOWDER, 1, 1, 8, 1), sell(Blocks.OAK_LOG, 1, 8, 4, 1), sell(Blocks.SPRUCE_LOG, 1, 8, 4, 1),
                    sell(Blocks.BIRCH_LOG, 1, 8, 4, 1), sell(Blocks.JUNGLE_LOG, 1, 8, 4, 1), sell(Blocks.ACACIA_LOG, 1, 8, 4, 1),
                    sell(Blocks.DARK_OAK_LOG, 1, 8, 4, 1)));

    static {
        TRADES.put(VillagerProfession.ARMORER, tiers(
                t(buy(Items.COAL, 15, 16, 2)),
                t(buy(Items.IRON_INGOT, 4, 12, 10), gear(Items.BELL, 36, 12, 5)),
                t(buy(Items.LAVA_BUCKET, 1, 12, 20), buy(Items.DIAMOND, 1, 12, 20), gear(Items.SHIELD, 5, 12, 10)),
                t(ench(Items.DIAMOND_LEGGINGS, 14, 3, 15), ench(Items.DIAMOND_BOOTS, 8, 3, 15)),
                t(ench(Items.DIAMOND_HELMET, 8, 3, 30), ench(Items.DIAMOND_CHESTPLATE, 16, 3, 30))));
        TRADES.put(VillagerProfession.BUTCHER, tiers(
                t(buy(Items.CHICKEN, 14, 16, 2), buy(Items.PORKCHOP, 7, 16, 2), buy(Items.RABBIT, 4, 16, 2),
                        sell(Items.RABBIT_STEW, 1, 1, 12, 1)),
                t(buy(Items.COAL, 15, 16, 2), sell(Items.COOKED_PORKCHOP, 1, 5, 16, 5), sell(Items.COOKED_CHICKEN, 1, 8, 16, 5)),
                t(buy(Items.MUTTON, 7, 16, 20), buy(Items.BEEF, 10, 16, 20)),
                t(buy(Items.DRIED_KELP_BLOCK, 10, 12, 30)),
                t(buy(Items.SWEET_BERRIES, 10, 12, 30))));
        // Only listings of items the stand-in declares; left out are, e.g., iron armour and stone tools (armorer, toolsmith),
    // explorer maps, item frames and banners (cartographer), most mason blocks, paintings, and the wanderer's plants.
        TRADES.put(VillagerProfession.CARTOGRAPHER, tiers(
                t(buy(Items.PAPER, 24, 16, 2), sell(Items.MAP, 7, 1, 12, 1)),
                t(),
                t(buy(Items.COMPASS, 1, 12, 20)),
                t(),
                t()));
        TRADES.put(VillagerProfession.CLERIC, tiers(
                t(buy(Items.ROTTEN_FLESH, 32, 16, 2), sell(Items.REDSTONE, 1, 2, 12, 1)),
                t(buy(Items.GOLD_INGOT, 3, 12, 10), sell(Items.LAPIS_LAZULI, 1, 1, 12, 5)),
                t(buy(Items.RABBIT_FOOT, 2, 12, 20), sell(Items.GLOWSTONE, 4, 1, 12, 10)),
                t(buy(Items.TURTLE_SCUTE, 4, 12, 30), buy(Items.GLASS_BOTTLE, 9, 12, 30), sell(Items.ENDER_PEARL, 5, 1, 12, 15)),
                t(buy(Items.NETHER_WART, 22, 12, 30), sell(Items.EXPERIENCE_BOTTLE, 3, 1, 12, 30))));
        TRADES.put(VillagerProfession.FARMER, tiers(
                t(buy(Items.WHEAT, 20, 16, 2), buy(Items.POTATO, 26, 16, 2), buy(Items.CARROT, 22, 16, 2),
                        buy(Items.BEETROOT, 15, 16, 2), sell(Items.BREAD, 1, 6, 16, 1)),
                t(buy(Items.PUMPKIN, 6, 12, 10), sell(Items.PUMPKIN_PIE, 1, 4, 12, 5), sell(Items.APPLE, 1, 4, 16, 5)),
                t(buy(Items.MELON, 4, 12, 20), sell(Items.COOKIE, 3, 18, 12, 10)),
                t(sell(Items.CAKE, 1, 1, 12, 15)),
                t(sell(Items.GOLDEN_CARROT, 3, 3, 12, 30))));
        TRADES.put(VillagerProfession.FISHERMAN, tiers(
                t(buy(Items.STRING, 20, 16, 2), buy(Items.COAL, 10, 16, 2), swap(Items.COD, 6, 1, Items.COOKED_COD, 6, 16, 1),
                        sell(Items.COD_BUCKET, 3, 1, 16, 1)),
                t(buy(Items.COD, 15, 16, 10), swap(Items.SALMON, 6, 1, Items.COOKED_SALMON, 6, 16, 5),
                        sell(Items.CAMPFIRE, 2, 1, 12, 5)),
                t(buy(Items.SALMON, 13, 16, 20), ench(Items.FISHING_ROD, 3, 3, 10)),
                t(buy(Items.TROPICAL_FISH, 6, 12, 30)),
                t(buy(Items.PUFFERFISH, 4, 12, 30))));
        TRADES.put(VillagerProfession.FLETCHER, tiers(
                t(buy(Items.STICK, 32, 16, 2), sell(Items.ARROW, 1, 16, 12, 1), swap(Items.GRAVEL, 10, 1, Items.FLINT, 10, 12, 1)),
                t(buy(Items.FLINT, 26, 12, 10), sell(Items.BOW, 2, 1, 12, 5)),
                t(buy(Items.STRING, 14, 16, 20), sell(Items.CROSSBOW, 3, 1, 12, 10)),
                t(buy(Items.FEATHER, 24, 16, 30), ench(Items.BOW, 2, 3, 15)),
                t(buy(Items.TRIPWIRE_HOOK, 8, 12, 30), ench(Items.CROSSBOW, 3, 3, 15))));
        // Vanilla dyes the leather armour it sells; these are undyed.
        TRADES.put(VillagerProfession.LEATHERWORKER, tiers(
                t(buy(Items.LEATHER, 6, 16, 2), sell(Items.LEATHER_LEGGINGS, 3, 1, 12, 1), sell(Items.LEATHER_CHESTPLATE, 7, 1, 12, 1)),
                t(buy(Items.FLINT, 26, 12, 10), sell(Items.LEATHER_HELMET, 5, 1, 12, 5), sell(Items.LEATHER_BOOTS, 4, 1, 12, 5)),
                t(buy(Items.RABBIT_HIDE, 9, 12, 20), sell(Items.LEATHER_CHESTPLATE, 7, 1, 12, 10)),
                t(buy(Items.TURTLE_SCUTE, 4, 12, 30), sell(Items.LEATHER_HORSE_ARMOR, 6, 1, 12, 15)),
                t(sell(Items.SADDLE, 6, 1, 12, 30), sell(Items.LEATHER_HELMET, 5, 1, 12, 30))));
        TRADES.put(VillagerProfession.LIBRARIAN, tiers(
                t(buy(Items.PAPER, 24, 16, 2), book(1), sell(Blocks.BOOKSHELF, 9, 1, 12, 1)),
                t(buy(Items.BOOK, 4, 12, 10), book(5), sell(Items.LANTERN, 1, 1, 12, 5)),
                t(buy(Items.INK_SAC, 5, 12, 20), book(10), sell(Items.GLASS, 1, 4, 12, 10)),
                t(buy(Items.WRITABLE_BOOK, 2, 12, 30), book(15), sell(Items.CLOCK, 5, 1, 12, 15), sell(Items.COMPASS, 4, 1, 12, 15)),
                t(sell(Items.NAME_TAG, 20, 1, 12, 30))));
        TRADES.put(VillagerProfession.MASON, tiers(
                t(buy(Items.CLAY_BALL, 10, 16, 2), sell(Items.BRICK, 1, 10, 16, 1)),
                t(buy(Items.STONE, 20, 16, 10)),
                t(),
                t(buy(Items.QUARTZ, 12, 12, 30)),
                t(sell(Items.QUARTZ_BLOCK, 1, 1, 12, 30))));
        TRADES.put(VillagerProfession.SHEPHERD, tiers(
                t(buy(Items.WHITE_WOOL, 18, 16, 2), buy(Items.BROWN_WOOL, 18, 16, 2), buy(Items.BLACK_WOOL, 18, 16, 2),
                        buy(Items.GRAY_WOOL, 18, 16, 2), sell(Items.SHEARS, 2, 1, 12, 1)),
                t(sell(Items.WHITE_WOOL, 1, 1, 16, 5), sell(Items.BLACK_WOOL, 1, 1, 16, 5), sell(Items.GRAY_WOOL, 1, 1, 16, 5),
                        sell(Items.BROWN_WOOL, 1, 1, 16, 5)),
                t(sell(Blocks.WHITE_BED, 3, 1, 12, 10), sell(Blocks.RED_BED, 3, 1, 12, 10), sell(Blocks.BLUE_BED, 3, 1, 12, 10),
                        sell(Blocks.YELLOW_BED, 3, 1, 12, 10)),
                t(buy(Items.BROWN_DYE, 12, 16, 30)),
                t()));
        TRADES.put(VillagerProfession.TOOLSMITH, tiers(
                t(buy(Items.COAL, 15, 16, 2)),
                t(buy(Items.IRON_INGOT, 4, 12, 10), gear(Items.BELL, 36, 12, 5)),
                t(buy(Items.FLINT, 30, 12, 20), ench(Items.IRON_AXE, 1, 3, 10)),
                t(buy(Items.DIAMOND, 1, 12, 30), ench(Items.DIAMOND_AXE, 12, 3, 15), ench(Items.DIAMOND_SHOVEL, 5, 3, 15)),
                t(ench(Items.DIAMOND_PICKAXE, 13, 3, 30))));
        TRADES.put(VillagerProfession.WEAPONSMITH, tiers(
                t(buy(Items.COAL, 15, 16, 2), gear(Items.IRON_AXE, 3, 12, 1), ench(Items.IRON_SWORD, 2, 3, 1)),
                t(buy(Items.IRON_INGOT, 4, 12, 10), gear(Items.BELL, 36, 12, 5)),
                t(buy(Items.FLINT, 24, 12, 20)),
                t(buy(Items.DIAMOND, 1, 12, 30), ench(Items.DIAMOND_AXE, 12, 3, 15)),
                t(ench(Items.DIAMOND_SWORD, 8, 3, 30))));
    }

    private static ItemListing[] t(ItemListing... listings) {
        return listings;
    }

    // Tier n (from 1) holds the n-th array.
    private static Int2ObjectMap<ItemListing[]> tiers(ItemListing[]... byTier) {
        Int2ObjectMap<ItemListing[]> map = new Int2ObjectOpenHashMap<>();
        for (int i = 0; i < byTier.length; i++) {
            map.put(i + 1, byTier[i]);
        }
        return map;
    }

    private static ItemListing buy(ItemLike item, int cost, int maxUses, int xp) {
        return new EmeraldForItems(item, cost, maxUses, xp);
    }

    private static ItemListing sell(ItemLike item, int emeralds, int count, int maxUses, int xp) {
        return new ItemsForEmeralds(item, emeralds, count, maxUses, xp, 0.05F);
    }

    private static ItemListing gear(ItemLike item, int emeralds, int maxUses, int xp) {
        return new ItemsForEmeralds(item, emeralds, 1, maxUses, xp, 0.2F);
    }

    private static ItemListing swap(ItemLike from, int fromCount, int emeralds, ItemLike to, int toCount, int maxUses, int xp) {
        return new ItemsAndEmeraldsToItems(from, fromCount, emeralds, to, toCount, maxUses, xp);
    }

    private static ItemListing ench(Item item, int baseCost, int maxUses, int xp) {
        return new EnchantedItemForEmeralds(item, baseCost, maxUses, xp);
    }

    private static ItemListing book(int xp) {
        return new EnchantBookForEmeralds(xp);
    }
}
