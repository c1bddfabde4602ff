// Stand-in for the game's tag loading: reads data/<ns>/tags/<registry>/<path>.json from every class path
// folder and jar (merged as data packs merge), resolves '#tag' entries and binds the tags onto holders.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;

public class TagLoader {
    /** Calls the consumer with (path under data/, file) for every file under data/ on the class path. */
    public static void walkData(BiConsumer<String, Path> consumer) {
        try {
            Enumeration<URL> roots = TagLoader.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                Path root;
                if (uri.getScheme().equals("jar")) {
                    FileSystem fs;
                    try {
                        fs = FileSystems.getFileSystem(uri);
                    } catch (FileSystemNotFoundException e) {
                        fs = FileSystems.newFileSystem(uri, Map.of());
                    }
                    root = fs.provider().getPath(uri);
                } else {
                    root = Path.of(uri);
                }
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(Files::isRegularFile).toList()) {
                        consumer.accept(root.relativize(file).toString().replace('\\', '/'), file);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read data from the class path", e);
        }
    }

    public static JsonElement readJson(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    /** Loads the tags of every registry in the access. */
    public static void loadAll(RegistryAccess access) {
        Map<String, Map<String, List<JsonObject>>> files = new HashMap<>();
        walkData((path, file) -> {
            // <ns>/tags/<registry path>/<tag path>.json
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[1].equals("tags") && path.endsWith(".json")) {
                String rest = parts[2].substring(0, parts[2].length() - 5);
                files.computeIfAbsent(rest, k -> new HashMap<>()).computeIfAbsent(parts[0], k -> new ArrayList<>())
                        .add(readJson(file).getAsJsonObject());
            }
        });
        access.listRegistryKeys().forEach(key -> load(access.lookupOrThrow(key), files));
    }

    private static <T> void load(Registry<T> registry, Map<String, Map<String, List<JsonObject>>> files) {
        String prefix = registry.key().location().getPath() + "/";
        Map<ResourceLocation, List<String>> entries = new LinkedHashMap<>();
        files.forEach((rest, byNamespace) -> {
            if (rest.startsWith(prefix)) {
                byNamespace.forEach((ns, jsons) -> {
                    ResourceLocation tag = ResourceLocation.fromNamespaceAndPath(ns, rest.substring(prefix.length()));
                    for (JsonObject json : jsons) {
                        List<String> values = entries.computeIfAbsent(tag, k -> new ArrayList<>());
                        // A replace flag here clears what earlier class path files gave the same
                        // tag, in the order the class loader listed their roots. In the game, it
                        // clears what lower-priority data packs gave it.
                        if (json.has("replace") && json.get("replace").getAsBoolean()) {
                            values.clear();
                        }
                        for (JsonElement value : json.getAsJsonArray("values")) {
                            // Only the id of an object entry is read, and its required flag is
                            // ignored. A missing required id is therefore skipped like an optional
                            // one, where the game fails to load the tag.
                            values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                        }
                    }
                });
            }
        });
        Map<ResourceLocation, Set<Holder.Reference<T>>> resolved = new HashMap<>();
        for (ResourceLocation tag : entries.keySet()) {
            resolve(registry, tag, entries, resolved, new HashSet<>());
        }
        Map<Holder.Reference<T>, Set<TagKey<T>>> byHolder = new HashMap<>();
        resolved.forEach((tag, holders) -> {
            TagKey<T> key = TagKey.create(registry.key(), tag);
            registry.getOrThrow(key).bind(new ArrayList<>(holders));
            holders.forEach(h -> byHolder.computeIfAbsent(h, k -> new HashSet<>()).add(key));
        });
        registry.listElements().forEach(h -> h.bindTags(byHolder.getOrDefault(h, Set.of())));
    }

    private static <T> Set<Holder.Reference<T>> resolve(Registry<T> registry, ResourceLocation tag, Map<ResourceLocation, List<String>> entries,
                                                       Map<ResourceLocation, Set<Holder.Reference<T>>> resolved, Set<ResourceLocation> visiting) {
        Set<Holder.Reference<T>> done = resolved.get(tag);
        if (done != null) {
            return done;
        }
        if (!visiting.add(tag)) {
            throw new IllegalStateException("Tag cycle at " + tag);
        }
        Set<Holder.Reference<T>> holders = new LinkedHashSet<>();
        for (String entry : entries.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                holders.addAll(resolve(registry, ResourceLocation.parse(entry.substring(1)), entries, resolved, visiting));
            } else {
                // Entries naming ids the stand-in does not declare are skipped.
                registry.get(ResourceLocation.parse(entry)).ifPresent(holders::add);
            }
        }
        resolved.put(tag, holders);
        return holders;
    }
}
