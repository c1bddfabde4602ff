// Stand-in for Minecraft's JukeboxSongs: vanilla's songs are left out (the mod reads none of them), so bootstrap has none to register.
package net.minecraft.world.item;

import net.minecraft.data.worldgen.BootstrapContext;

public interface JukeboxSongs {
    static void bootstrap(BootstrapContext<JukeboxSong> context) {
    }
}
