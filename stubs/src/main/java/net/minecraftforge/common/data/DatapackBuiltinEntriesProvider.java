// Stand-in for Forge's DatapackBuiltinEntriesProvider: writes the given mods' entries of a RegistrySetBuilder's
// (vanilla) registries to data/<ns>/<registry path>/<path>.json, through the element codec.
package net.minecraftforge.common.data;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.JukeboxSong;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /** The element codec of each data pack registry a builder may fill. */
    private static final Map<ResourceKey<?>, Codec<?>> ELEMENT_CODECS = Map.of(Registries.JUKEBOX_SONG, JukeboxSong.CODEC);
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    /** Builds the builder's registries over the given lookup, then writes the mods' entries. */
    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(base -> {
            HolderLookup.Provider lookup = builder.build(base);
            builder.getEntryKeys().forEach(key -> {
                // Only the jukebox song registry has a codec here, so a builder that fills any
                // other registry fails. Forge's provider writes every data pack registry.
                Codec<Object> codec = (Codec<Object>) Objects.requireNonNull(ELEMENT_CODECS.get(key), () -> "No element codec for registry " + key.location());
                PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, key.location().getPath());
                lookup.lookupOrThrow(key).listElements().filter(entry -> modIds.contains(entry.key().location().getNamespace()))
                        .forEach(entry -> DataProvider.saveStable(cache, codec.encode(entry.value()), paths.json(entry.key().location())).join());
            });
        });
    }

    @Override
    public String getName() { return "Registries"; }
}
