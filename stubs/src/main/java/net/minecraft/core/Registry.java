// Stand-in for Minecraft's Registry: ids to values, with holders and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * No numeric ids here: the game's Registry also maps each value to an int.
 */
public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
    @Override
    ResourceKey<? extends Registry<T>> key();

    @Nullable
    ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    @Nullable
    T getValue(@Nullable ResourceLocation id);

    @Nullable
    default T getValue(@Nullable ResourceKey<T> key) {
        return key == null ? null : getValue(key.location());
    }

    Optional<Holder.Reference<T>> get(ResourceLocation id);

    default boolean containsKey(ResourceLocation id) {
        return get(id).isPresent();
    }

    Set<ResourceLocation> keySet();

    Holder<T> wrapAsHolder(T value);

    Stream<T> stream();

    Holder.Reference<T> register(ResourceKey<T> key, T value);

    static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key, value);
        return value;
    }
}
