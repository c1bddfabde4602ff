// Stand-in for Minecraft's VanillaRegistries: the vanilla data-driven registries this mod uses, built from code.
package net.minecraft.data.registries;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.JukeboxSongs;
import net.minecraft.world.item.enchantment.Enchantments;

public class VanillaRegistries {
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.JUKEBOX_SONG, JukeboxSongs::bootstrap).add(Registries.ENCHANTMENT, Enchantments::bootstrap);

    /** Fresh registries each call; lookupOrThrow gives each one's MappedRegistry, built-in ones for the rest. */
    public static HolderLookup.Provider createLookup() { return BUILDER.build(null); }
}
