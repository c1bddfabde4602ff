/*
 * A deferred item register under the minecraft namespace. Entries added to ITEMS would get
 * minecraft ids once register attaches it to the mod bus.
 */
package net.lorroro.grapeflavored.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class VanillaItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");

    public static void register(BusGroup eventBus) {
        ITEMS.register(eventBus);
    }
}
