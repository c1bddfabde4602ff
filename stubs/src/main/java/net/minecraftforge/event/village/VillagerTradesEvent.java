// Stand-in for Forge's VillagerTradesEvent: a profession's trade tiers (1 to 5), open to listeners before use.
package net.minecraftforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.event.MutableEvent;

public class VillagerTradesEvent extends MutableEvent {
    public static final EventBus<VillagerTradesEvent> BUS = EventBus.create(VillagerTradesEvent.class);
    private final Int2ObjectMap<List<ItemListing>> trades;
    private final ResourceKey<VillagerProfession> type;

    public VillagerTradesEvent(Int2ObjectMap<List<ItemListing>> trades, ResourceKey<VillagerProfession> type) {
        this.trades = trades;
        this.type = type;
    }

    public Int2ObjectMap<List<ItemListing>> getTrades() { return trades; }
    public ResourceKey<VillagerProfession> getType() { return type; }
}
