// Stand-in for Forge's WandererTradesEvent: the wandering trader's pools (0 generic, 1 rare), open to listeners before use.
package net.minecraftforge.event.village;

import java.util.List;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.event.MutableEvent;

public class WandererTradesEvent extends MutableEvent {
    public static final EventBus<WandererTradesEvent> BUS = EventBus.create(WandererTradesEvent.class);
    private final List<Pool> pools;

    public WandererTradesEvent(List<Pool> pools) {
        this.pools = pools;
    }

    public List<Pool> getPools() { return pools; }

    // The trader offers `rolls` listings picked from a pool's entries.
    public record Pool(List<ItemListing> getEntries, int rolls) {}
}
