// Stand-in for Forge's BlockTagsProvider: writes the block tags addTags declares to data/<ns>/tags/block/<path>.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    private final Map<TagKey<Block>, TagAppender> builders = new LinkedHashMap<>();

    /**
     * The existingFileHelper argument is ignored in this stub, unlike Forge, which uses it to
     * check that the tags and entries a tag refers to exist.
     */
    protected BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/block");
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<Block> tag) { return builders.computeIfAbsent(tag, t -> new TagAppender()); }

    /** One file per tag, {"values": [block ids]}: merged with the tag's other files (replace false). */
    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            addTags(provider);
            builders.forEach((tag, appender) -> {
                JsonObject json = new JsonObject();
                json.add("values", appender.values);
                DataProvider.saveStable(output, json, pathProvider.json(tag.location())).join();
            });
        });
    }

    @Override
    public String getName() { return "Block Tags for " + modId; }

    public static class TagAppender {
        private final JsonArray values = new JsonArray();

        public TagAppender add(Block... blocks) {
            for (Block block : blocks) values.add(BuiltInRegistries.BLOCK.getKey(block).toString());
            return this;
        }
    }
}
