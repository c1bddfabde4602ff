// Stand-in for Minecraft's RegistrySetBuilder: registries filled by bootstrap code, built into a lookup provider.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() { return new ArrayList<>(entries.keySet()); }

    /** A new MappedRegistry per added key, filled by its bootstrap in order; other keys go to base, or to the built-in registries when base is null. */
    public HolderLookup.Provider build(@Nullable HolderLookup.Provider base) {
        Map<ResourceKey<?>, MappedRegistry> built = new LinkedHashMap<>();
        entries.keySet().forEach(key -> built.put(key, new MappedRegistry(key)));
        HolderLookup.Provider provider = new HolderLookup.Provider() {
            public HolderLookup.RegistryLookup lookupOrThrow(ResourceKey key) {
                if (built.containsKey(key)) return built.get(key);
                return base != null ? base.lookupOrThrow(key) : Objects.requireNonNull(BuiltInRegistries.ALL.get(key), () -> "Missing registry " + key);
            }

            public Stream<ResourceKey<? extends Registry<?>>> listRegistryKeys() {
                return Stream.concat(getEntryKeys().stream(), base == null ? Stream.empty() : base.listRegistryKeys().filter(k -> !built.containsKey(k)));
            }
        };
        entries.forEach((key, bootstrap) -> ((RegistryBootstrap) bootstrap).run(new BootstrapContext() {
            public Holder.Reference register(ResourceKey entryKey, Object value) { return built.get(key).register(entryKey, value); }

            // Sees registries as filled so far, so a bootstrap must follow those it reads; the
            // game's builder hands out placeholders bound later.
            public HolderGetter lookup(ResourceKey registryKey) { return provider.lookupOrThrow(registryKey); }
        }));
        // No check for values left unregistered or unreferenced, which the game's build reports as
        // errors.
        return provider;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
