// Stand-in for Forge event bus 7's BusGroup: a named group of buses; register binds a class's static
// @SubscribeEvent methods to the buses of their event types in this group.
package net.minecraftforge.eventbus.api.bus;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import net.minecraftforge.eventbus.api.event.Event;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public final class BusGroup {
    public static final BusGroup DEFAULT = create("default");
    private final String name;

    private BusGroup(String name) {
        this.name = name;
    }

    public static BusGroup create(String name) {
        return new BusGroup(name);
    }

    public String name() {
        return name;
    }

    /**
     * Returns nothing in this stub, unlike the Forge event bus, which returns the registered
     * listeners so they can be removed later.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void register(MethodHandles.Lookup lookup, Class<?> listenerClass) {
        for (Method method : listenerClass.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (!Modifier.isStatic(method.getModifiers()) || params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Not a static one-event listener: " + method);
            }
            MethodHandle handle;
            try {
                handle = MethodHandles.privateLookupIn(listenerClass, lookup).unreflect(method);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            EventBus.create(this, (Class) params[0]).addListener(event -> {
                try {
                    handle.invoke(event);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
