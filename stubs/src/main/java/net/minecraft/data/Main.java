// Stand-in for Minecraft's data generation start (host part): loads the mod, posts GatherDataEvent, runs the
// providers. Arguments: --all (client and server data), --output DIR, --existing DIR (repeatable).
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.loading.GameLoader;

public class Main {
    public static void main(String[] args) {
        Path output = Path.of("generated");
        List<Path> existing = new ArrayList<>();
        boolean all = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--all" -> all = true;
                case "--output" -> output = Path.of(args[++i]);
                case "--existing" -> existing.add(Path.of(args[++i]));
                default -> { }
            }
        }
        // Minecraft's --client and --server fall to default here, so only --all enables either
        // side.
        generate(output, existing, all, all);
    }

    /** Loads the mod (registration only), posts GatherDataEvent and runs what was added into output. */
    public static void generate(Path output, Collection<Path> existing, boolean client, boolean server) {
        DataGenerator generator = new DataGenerator(output);
        GatherDataEvent.getBus(GameLoader.loadModOnly().modBusGroup).post(new GatherDataEvent(generator,
                CompletableFuture.completedFuture(VanillaRegistries.createLookup()), new ExistingFileHelper(existing), client, server));
        generator.run();
    }
}
