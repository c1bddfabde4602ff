// Stand-in for Forge's IForgeRegistry: a Forge view of one game registry, with a codec of its entries by id.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    Registry<V> registry();

    @Nullable
    default V getValue(ResourceLocation id) {
        return registry().getValue(id);
    }

    @Nullable
    default ResourceLocation getKey(V value) {
        return registry().getKey(value);
    }

    default boolean containsKey(ResourceLocation id) {
        return registry().containsKey(id);
    }

    /**
     * An id with no entry decodes to null here instead of giving the error result that Forge's
     * registry codec returns.
     */
    default Codec<V> getCodec() {
        return ResourceLocation.CODEC.xmap(this::getValue, this::getKey);
    }

    @Override
    default java.util.Iterator<V> iterator() {
        return registry().iterator();
    }

    @SuppressWarnings("unchecked")
    static <V> IForgeRegistry<V> of(Registry<V> registry) {
        return new IForgeRegistry<>() {
            public ResourceKey<Registry<V>> getRegistryKey() {
                return (ResourceKey<Registry<V>>) registry.key();
            }

            public Registry<V> registry() {
                return registry;
            }
        };
    }
}
