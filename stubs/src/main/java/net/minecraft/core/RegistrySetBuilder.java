// Stand-in for Minecraft's RegistrySetBuilder: registries filled by bootstrap code, built into a lookup provider.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return new ArrayList<>(entries.keySet());
    }

    /**
     * A new MappedRegistry per added key, filled by its bootstrap in order. The provider gives these, and for
     * other keys base's registries, or the built-in ones when base is null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public HolderLookup.Provider build(@Nullable HolderLookup.Provider base) {
        Map<ResourceKey<?>, MappedRegistry<?>> built = new LinkedHashMap<>();
        entries.keySet().forEach(key -> built.put(key, new MappedRegistry(key)));
        HolderLookup.Provider provider = new HolderLookup.Provider() {
            @Override
            public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
                MappedRegistry<?> registry = built.containsKey(key) || base == null ? built.getOrDefault(key, BuiltInRegistries.ALL.get(key)) : null;
                if (registry == null && base == null) {
                    throw new IllegalStateException("Missing registry " + key);
                }
                return registry != null ? (HolderLookup.RegistryLookup<T>) registry : base.lookupOrThrow(key);
            }

            @Override
            public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                Stream<ResourceKey<? extends Registry<?>>> own = getEntryKeys().stream();
                return base == null ? own : Stream.concat(own, base.listRegistryKeys().filter(key -> !built.containsKey(key)));
            }
        };
        entries.forEach((key, bootstrap) -> {
            MappedRegistry registry = built.get(key);
            ((RegistryBootstrap) bootstrap).run(new BootstrapContext() {
                @Override
                public Holder.Reference register(ResourceKey entryKey, Object value) {
                    return registry.register(entryKey, value);
                }

                @Override
                public HolderGetter lookup(ResourceKey registryKey) {
                    return provider.lookupOrThrow(registryKey);
                }
            });
        });
        return provider;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
