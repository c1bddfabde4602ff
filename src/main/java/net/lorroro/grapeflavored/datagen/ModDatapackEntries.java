/*
 * Generates the mod's jukebox song entries as datapack data. BUILDER points the JUKEBOX_SONG
 * registry at ModJukeboxSongs.bootstrap, and the provider resolves it against the vanilla registry
 * lookup, writing only entries in the grape_flavored namespace.
 */
package net.lorroro.grapeflavored.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.lorroro.grapeflavored.sound.ModJukeboxSongs;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;

public class ModDatapackEntries extends DatapackBuiltinEntriesProvider {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.JUKEBOX_SONG, ModJukeboxSongs::bootstrap);

    public ModDatapackEntries(PackOutput output) {
        super(output, CompletableFuture.completedFuture(VanillaRegistries.createLookup()), BUILDER, Set.of("grape_flavored"));
    }
}
