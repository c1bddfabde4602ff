// Stand-in for Forge's loot modifier manager (host part): loads the global loot modifiers, applies them to a table's loot.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public final class LootModifierManager {
    /** The loaded modifiers by id, in the order of the merged list. */
    public static final Map<ResourceLocation, IGlobalLootModifier> MODIFIERS = new LinkedHashMap<>();

    /** Merges the modifier lists of the class path ("replace": true drops earlier entries), decodes each named file. */
    public static void load() {
        ClassLoader loader = LootModifierManager.class.getClassLoader();
        Set<ResourceLocation> entries = new LinkedHashSet<>();
        try {
            // Lists are read from the class path in resource order here, not from loaded data
            // packs as in Forge's reload listener.
            for (URL url : Collections.list(loader.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject list = read(url).getAsJsonObject();
                if (list.has("replace") && list.get("replace").getAsBoolean()) entries.clear();
                list.getAsJsonArray("entries").forEach(entry -> entries.add(ResourceLocation.parse(entry.getAsString())));
            }
            MODIFIERS.clear();
            for (ResourceLocation id : entries) {
                URL file = loader.getResource("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                MODIFIERS.put(id, IGlobalLootModifier.CODEC.decode(read(Objects.requireNonNull(file, () -> "Missing loot modifier file for " + id))));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The loot of table tableId after every loaded modifier has acted on it, as when a chest is filled. */
    public static ObjectArrayList<ItemStack> apply(ResourceLocation tableId, List<ItemStack> generatedLoot, RandomSource random) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>(generatedLoot);
        LootContext context = new LootContext(tableId, random);
        for (IGlobalLootModifier modifier : MODIFIERS.values()) loot = modifier.apply(loot, context);
        return loot;
    }

    private static JsonElement read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
