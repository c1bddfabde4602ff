// Stand-in for Forge's ExistingFileHelper: the resource folders given to data generation with --existing.
package net.minecraftforge.common.data;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

public class ExistingFileHelper {
    private final List<Path> existingPacks;

    public ExistingFileHelper(Collection<Path> existingPacks) { this.existingPacks = List.copyOf(existingPacks); }
}
