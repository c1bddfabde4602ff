// Stand-in for Minecraft's MappedRegistry: the one registry class; re-registering an id replaces its value.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // No freeze or duplicate check: the game's registry rejects writes once frozen and throws
        // on a repeated key, while this one accepts both and rebinds the existing reference.
        Holder.Reference<T> ref = byId.get(entryKey.location());
        if (ref == null) {
            ref = new Holder.Reference<>(entryKey, value);
            byId.put(entryKey.location(), ref);
        } else {
            byValue.remove(ref.value());
            ref.bindValue(value);
        }
        byValue.put(value, ref);
        return ref;
    }

    @Nullable
    @Override
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Nullable
    @Override
    public T getValue(@Nullable ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        return ref == null ? null : ref.value();
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return get(entryKey.location());
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    @Override
    public Stream<T> stream() {
        return byId.values().stream().map(Holder.Reference::value);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public Stream<Holder.Reference<T>> listElements() {
        return byId.values().stream();
    }

    /** Tags bound by the tag loader are present; an unbound tag asked for by name is not. */
    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag)).filter(n -> n.bound);
    }

    @Override
    public HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        // The game's lookup throws for an unknown tag; this creates and keeps an unbound set that
        // a later bind fills.
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    @Override
    public Stream<HolderSet.Named<T>> listTags() {
        return tags.values().stream().filter(n -> n.bound);
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
