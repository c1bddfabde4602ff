// Stand-in for Forge's VillagerTradingManager: at server load, hands every profession's and the wanderer's trades to listeners and keeps the result.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;

public final class VillagerTradingManager {
    private static final Map<ResourceKey<VillagerProfession>, Int2ObjectMap<List<ItemListing>>> TRADES = new HashMap<>();
    private static final List<WandererTradesEvent.Pool> WANDERER_POOLS = new ArrayList<>();

    // Every registered profession gets tiers 1 to 5 copied from vanilla's lists (empty where vanilla has none); the wanderer
    // gets vanilla's pools: generic (5 rolls), then rare (1 roll).
    public static void loadTrades() {
        BuiltInRegistries.VILLAGER_PROFESSION.listElements().forEach(p -> {
            Int2ObjectMap<ItemListing[]> vanilla = VillagerTrades.TRADES.getOrDefault(p.key(), new Int2ObjectOpenHashMap<>());
            Int2ObjectMap<List<ItemListing>> tiers = new Int2ObjectOpenHashMap<>();
            for (int tier = 1; tier <= 5; tier++) tiers.put(tier, copy(vanilla.get(tier)));
            VillagerTradesEvent.BUS.post(new VillagerTradesEvent(tiers, p.key()));
            TRADES.put(p.key(), tiers);
        });
        List<WandererTradesEvent.Pool> pools = List.of(new WandererTradesEvent.Pool(copy(VillagerTrades.WANDERING_TRADER_TRADES.get(1)), 5),
                new WandererTradesEvent.Pool(copy(VillagerTrades.WANDERING_TRADER_TRADES.get(2)), 1));
        WandererTradesEvent.BUS.post(new WandererTradesEvent(pools));
        WANDERER_POOLS.addAll(pools);
    }

    // The tiers a profession's villagers offer after the listeners ran.
    public static Int2ObjectMap<List<ItemListing>> getTrades(ResourceKey<VillagerProfession> profession) {
        return TRADES.get(profession);
    }

    public static List<WandererTradesEvent.Pool> getWandererPools() {
        return WANDERER_POOLS;
    }

    private static List<ItemListing> copy(ItemListing[] listings) {
        return new ArrayList<>(listings == null ? List.of() : List.of(listings));
    }
}
