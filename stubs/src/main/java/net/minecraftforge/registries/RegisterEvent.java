// Stand-in for Forge's RegisterEvent: posted on the mod bus group once per registry; records what it adds.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.event.MutableEvent;

public class RegisterEvent extends MutableEvent {
    private final Registry<?> registry;
    private final List<ResourceLocation> added = new ArrayList<>();

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public static EventBus<RegisterEvent> getBus(BusGroup group) {
        return EventBus.create(group, RegisterEvent.class);
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.key();
    }

    /**
     * Forge's register takes a name and a supplier and returns nothing; this one registers at
     * once, returns the holder and records the id.
     */
    @SuppressWarnings("unchecked")
    public <T> Holder<T> register(ResourceKey<T> key, T value) {
        added.add(key.location());
        return ((Registry<T>) registry).register(key, value);
    }

    public List<ResourceLocation> getAdded() {
        return added;
    }
}
