// Stand-in for Minecraft's DataGenerator: keeps the providers added to it and runs them into its output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }

    public PackOutput getPackOutput() { return packOutput; }

    /** Adds the provider when run is true; either way hands it back. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every added provider in order, waiting for each. */
    public void run() {
        providers.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join());
    }
}
