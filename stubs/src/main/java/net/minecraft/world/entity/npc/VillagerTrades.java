// Stand-in for Minecraft's VillagerTrades: the listing kinds the mod removes, and a few of vanilla's listings per profession tier and wanderer pool.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import static net.minecraft.world.entity.npc.VillagerProfession.*;

public class VillagerTrades {
    public interface ItemListing {
        @Nullable
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    // The villager buys `cost` of an item for one emerald.
    public record EmeraldForItems(ItemLike item, int cost, int maxUses, int villagerXp) implements ItemListing {
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemCost(item, cost), new ItemStack(Items.EMERALD), maxUses, villagerXp, 0.05F);
        }
    }

    // The villager sells `count` of an item for `emeralds` emeralds.
    public record ItemsForEmeralds(ItemLike item, int emeralds, int count, int maxUses, int villagerXp, float priceMultiplier) implements ItemListing {
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeralds), new ItemStack(item, count), maxUses, villagerXp, priceMultiplier);
        }
    }

    // The item enchanted at level 5 to 19 from on_traded_equipment, for base + level emeralds (at most 64).
    public record EnchantedItemForEmeralds(Item item, int baseEmeraldCost, int maxUses, int villagerXp) implements ItemListing {
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            int level = 5 + random.nextInt(15);
            ItemStack stack = new ItemStack(item);
            EnchantmentHelper.selectEnchantment(random, stack, level, enchantments(trader, EnchantmentTags.ON_TRADED_EQUIPMENT).stream())
                    .forEach(e -> stack.enchant(e.enchantment(), e.level()));
            return new MerchantOffer(new ItemCost(Items.EMERALD, Math.min(baseEmeraldCost + level, 64)), stack, maxUses, villagerXp, 0.2F);
        }
    }

    // A book with one random tradeable enchantment, for emeralds and a book; null when none is tradeable.
    public record EnchantBookForEmeralds(int villagerXp) implements ItemListing {
        @Nullable
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            List<Holder<Enchantment>> all = enchantments(trader, EnchantmentTags.TRADEABLE);
            if (all.isEmpty()) return null;
            Holder<Enchantment> e = all.get(random.nextInt(all.size()));
            int level = random.nextIntBetweenInclusive(e.value().getMinLevel(), e.value().getMaxLevel());
            ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            stored.set(e, level);
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
            int cost = (2 + random.nextInt(5 + level * 10) + 3 * level) * (e.is(EnchantmentTags.DOUBLE_TRADE_PRICE) ? 2 : 1);
            return new MerchantOffer(new ItemCost(Items.EMERALD, Math.min(cost, 64)), Optional.of(new ItemCost(Items.BOOK, 1)), book, 12, villagerXp, 0.2F);
        }
    }

    private static List<Holder<Enchantment>> enchantments(Entity trader, TagKey<Enchantment> tag) {
        return trader.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(tag).map(t -> t.stream().toList()).orElse(List.of());
    }

    /**
     * Only the tiers added below are present. A tier never added, such as the butcher's fourth,
     * has no entry, whereas the game fills all five tiers for each of these professions.
     */
    public static final Map<ResourceKey<VillagerProfession>, Int2ObjectMap<ItemListing[]>> TRADES = new HashMap<>();
    // 1: generic pool, 2: rare pool.
    public static final Int2ObjectMap<ItemListing[]> WANDERING_TRADER_TRADES = new Int2ObjectOpenHashMap<>(Map.of(
            1, new ItemListing[]{sell(Blocks.SAND, 1, 8, 8, 1)}, 2, new ItemListing[]{sell(Blocks.OAK_LOG, 1, 8, 4, 1)}));

    // Vanilla's lists, cut to a listing of each kind the mod removes in the tiers where it removes them (any kind where it clears a tier).
    static {
        add(ARMORER, 1, buy(Items.COAL, 15, 16, 2));
        add(ARMORER, 2, buy(Items.IRON_INGOT, 4, 12, 10));
        add(ARMORER, 3, buy(Items.DIAMOND, 1, 12, 20));
        add(ARMORER, 4, new EnchantedItemForEmeralds(Items.DIAMOND_LEGGINGS, 14, 3, 15));
        add(ARMORER, 5, new EnchantedItemForEmeralds(Items.DIAMOND_HELMET, 8, 3, 30));
        add(BUTCHER, 1, buy(Items.CHICKEN, 14, 16, 2), sell(Items.RABBIT_STEW, 1, 1, 12, 1));
        add(BUTCHER, 2, buy(Items.COAL, 15, 16, 2), sell(Items.COOKED_PORKCHOP, 1, 5, 16, 5));
        add(BUTCHER, 3, buy(Items.MUTTON, 7, 16, 20));
        add(BUTCHER, 5, buy(Items.SWEET_BERRIES, 10, 12, 30));
        add(CARTOGRAPHER, 1, buy(Items.PAPER, 24, 16, 2));
        add(CLERIC, 1, buy(Items.ROTTEN_FLESH, 32, 16, 2));
        add(CLERIC, 2, buy(Items.GOLD_INGOT, 3, 12, 10));
        add(CLERIC, 3, buy(Items.RABBIT_FOOT, 2, 12, 20));
        add(CLERIC, 4, buy(Items.TURTLE_SCUTE, 4, 12, 30));
        add(CLERIC, 5, buy(Items.NETHER_WART, 22, 12, 30));
        add(FARMER, 1, buy(Items.WHEAT, 20, 16, 2));
        add(FARMER, 2, buy(Items.PUMPKIN, 6, 12, 10));
        add(FARMER, 3, buy(Items.MELON, 4, 12, 20));
        add(FISHERMAN, 1, buy(Items.STRING, 20, 16, 2), sell(Items.COD_BUCKET, 3, 1, 16, 1));
        add(FISHERMAN, 2, buy(Items.COD, 15, 16, 10));
        add(FISHERMAN, 3, buy(Items.SALMON, 13, 16, 20));
        add(FISHERMAN, 4, buy(Items.TROPICAL_FISH, 6, 12, 30));
        add(FISHERMAN, 5, buy(Items.PUFFERFISH, 4, 12, 30));
        add(FLETCHER, 1, buy(Items.STICK, 32, 16, 2), sell(Items.ARROW, 1, 16, 12, 1));
        add(FLETCHER, 2, buy(Items.FLINT, 26, 12, 10));
        add(FLETCHER, 3, buy(Items.STRING, 14, 16, 20));
        add(FLETCHER, 4, buy(Items.FEATHER, 24, 16, 30));
        add(FLETCHER, 5, buy(Items.TRIPWIRE_HOOK, 8, 12, 30));
        add(LEATHERWORKER, 1, buy(Items.LEATHER, 6, 16, 2));
        add(LEATHERWORKER, 2, buy(Items.FLINT, 26, 12, 10));
        add(LEATHERWORKER, 3, buy(Items.RABBIT_HIDE, 9, 12, 20));
        add(LEATHERWORKER, 4, buy(Items.TURTLE_SCUTE, 4, 12, 30));
        add(LEATHERWORKER, 5, sell(Items.SADDLE, 6, 1, 12, 30));
        add(LIBRARIAN, 1, buy(Items.PAPER, 24, 16, 2), new EnchantBookForEmeralds(1));
        add(LIBRARIAN, 2, new EnchantBookForEmeralds(5));
        add(LIBRARIAN, 3, buy(Items.INK_SAC, 5, 12, 20), new EnchantBookForEmeralds(10));
        add(LIBRARIAN, 4, buy(Items.WRITABLE_BOOK, 2, 12, 30), new EnchantBookForEmeralds(15));
        add(SHEPHERD, 1, buy(Items.WHITE_WOOL, 18, 16, 2));
        add(TOOLSMITH, 1, buy(Items.COAL, 15, 16, 2));
        add(TOOLSMITH, 2, buy(Items.IRON_INGOT, 4, 12, 10));
        add(TOOLSMITH, 3, buy(Items.FLINT, 30, 12, 20), new EnchantedItemForEmeralds(Items.IRON_AXE, 1, 3, 10));
        add(TOOLSMITH, 4, buy(Items.DIAMOND, 1, 12, 30));
        add(TOOLSMITH, 5, new EnchantedItemForEmeralds(Items.DIAMOND_PICKAXE, 13, 3, 30));
        add(WEAPONSMITH, 1, buy(Items.COAL, 15, 16, 2));
        add(WEAPONSMITH, 2, buy(Items.IRON_INGOT, 4, 12, 10));
        add(WEAPONSMITH, 3, buy(Items.FLINT, 24, 12, 20));
        add(WEAPONSMITH, 4, buy(Items.DIAMOND, 1, 12, 30));
        add(WEAPONSMITH, 5, new EnchantedItemForEmeralds(Items.DIAMOND_SWORD, 8, 3, 30));
    }

    private static void add(ResourceKey<VillagerProfession> profession, int tier, ItemListing... listings) {
        TRADES.computeIfAbsent(profession, k -> new Int2ObjectOpenHashMap<>()).put(tier, listings);
    }

    private static ItemListing buy(ItemLike item, int cost, int maxUses, int xp) {
        return new EmeraldForItems(item, cost, maxUses, xp);
    }

    private static ItemListing sell(ItemLike item, int emeralds, int count, int maxUses, int xp) {
        return new ItemsForEmeralds(item, emeralds, count, maxUses, xp, 0.05F);
    }
}
