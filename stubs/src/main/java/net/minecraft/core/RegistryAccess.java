// Stand-in for Minecraft's RegistryAccess: the set of registries a level or server sees.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override
    <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key);

    static RegistryAccess of(List<? extends Registry<?>> registries) {
        Map<ResourceKey<?>, Registry<?>> map = new LinkedHashMap<>();
        // A repeated registry key keeps the last registry; the game's immutable access rejects
        // duplicates.
        registries.forEach(r -> map.put(r.key(), r));
        return new RegistryAccess() {
            @SuppressWarnings("unchecked")
            public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
                Registry<?> registry = map.get(key);
                if (registry == null) {
                    throw new IllegalStateException("Missing registry: " + key);
                }
                return (Registry<E>) registry;
            }

            @SuppressWarnings("unchecked")
            public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                return map.keySet().stream().map(k -> (ResourceKey<? extends Registry<?>>) k);
            }
        };
    }
}
