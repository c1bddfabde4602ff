// Stand-in for Minecraft's data generation launcher (host part): loads the mod, posts GatherDataEvent and runs
// the providers the mod added. Arguments: --all | --client | --server, --output DIR, --existing DIR (repeatable).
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
        boolean client = false;
        boolean server = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--all" -> client = server = true;
                case "--client" -> client = true;
                case "--server" -> server = true;
                case "--output" -> output = Path.of(args[++i]);
                case "--existing" -> existing.add(Path.of(args[++i]));
                default -> { }
            }
        }
        generate(output, existing, client, server);
    }

    /** Loads the mod (registration only), posts GatherDataEvent on its bus group and runs what was added into output. */
    public static void generate(Path output, Collection<Path> existing, boolean client, boolean server) {
        GameLoader game = GameLoader.loadModOnly();
        DataGenerator generator = new DataGenerator(output);
        GatherDataEvent.getBus(game.modBusGroup).post(new GatherDataEvent(generator,
                CompletableFuture.completedFuture(VanillaRegistries.createLookup()), new ExistingFileHelper(existing), client, server));
        generator.run();
    }
}
