// Stand-in for Forge event bus 7's EventBus: one bus per (bus group, event type); post hands the event to
// every listener in the order they were added.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.event.Event;

public final class EventBus<T extends Event> {
    private static final Map<BusGroup, Map<Class<?>, EventBus<?>>> BUSES = new HashMap<>();
    private final List<Consumer<T>> listeners = new ArrayList<>();

    private EventBus() {
    }

    public static <T extends Event> EventBus<T> create(Class<T> type) {
        return create(BusGroup.DEFAULT, type);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Event> EventBus<T> create(BusGroup group, Class<T> type) {
        return (EventBus<T>) BUSES.computeIfAbsent(group, g -> new HashMap<>()).computeIfAbsent(type, t -> new EventBus<>());
    }

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    /**
     * Runs listeners in the order added; the real bus orders them by priority first.
     */
    public void post(T event) {
        for (Consumer<T> listener : List.copyOf(listeners)) {
            listener.accept(event);
        }
    }
}
