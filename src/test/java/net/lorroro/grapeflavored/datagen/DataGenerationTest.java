/*
 * Runs data generation into a temporary folder and requires its output to equal the committed
 * generated resources, file for file and byte for byte. It then checks several outputs against
 * literal JSON and confirms that every registered mod item has an item definition file. The helper
 * reads a directory tree into a sorted map from relative path to content.
 */
package net.lorroro.grapeflavored.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.data.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
    static Map<String, String> files(Path root) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (Stream<Path> paths = Files.walk(root)) {
            // Backslashes become forward slashes so keys match across operating systems and match
            // the literal paths used below.
            for (Path p : paths.filter(Files::isRegularFile).toList()) files.put(root.relativize(p).toString().replace('\\', '/'), Files.readString(p));
        }
        return files;
    }

    @Test
    void dataGenerationWritesWhatTheProvidersDeclareAsCommitted(@TempDir Path out) throws IOException {
        // The main resources folder is passed as existing input for the providers.
        Main.generate(out, List.of(Path.of("src/main/resources")), true, true);
        Map<String, String> fresh = files(out), committed = files(Path.of("src/generated/resources"));
        // Comparing key sets first reports extra or missing files before any content is compared.
        assertEquals(committed.keySet(), fresh.keySet());
        // Each mismatch is reported under its path, so the failing file is named.
        committed.forEach((path, json) -> assertEquals(json, fresh.get(path), path));
        // The literals use single quotes to avoid escaping, and every quote becomes a double quote
        // before comparison. The output must therefore be this exact compact JSON, with keys in
        // this order.
        Map.of("data/minecraft/tags/block/enchantment_power_provider.json", "{'values':['grape_flavored:enchanted_bookshelf','grape_flavored:catalyzed_enchanted_bookshelf']}",
                "data/grape_flavored/loot_modifiers/new_world_from_spawn_bonus_chest.json", "{'type':'grape_flavored:add_item','conditions':[{'condition':'forge:loot_table_id','loot_table_id':'minecraft:chests/spawn_bonus_chest'},{'condition':'minecraft:random_chance','chance':1.0}],'item':'grape_flavored:music_disc_new_world'}",
                "data/grape_flavored/jukebox_song/new_world.json", "{'sound_event':'grape_flavored:new_world','description':{'translate':'jukebox_song.grape_flavored.new_world'},'length_in_seconds':154.0,'comparator_output':3}",
                "assets/grape_flavored/models/item/butchers_sword.json", "{'parent':'minecraft:item/handheld','textures':{'layer0':'grape_flavored:item/butchers_sword'}}",
                "assets/grape_flavored/items/butchers_sword.json", "{'model':{'type':'minecraft:model','model':'grape_flavored:item/butchers_sword'}}",
                "assets/grape_flavored/items/soul_smoker.json", "{'model':{'type':'minecraft:model','model':'grape_flavored:block/soul_smoker'}}",
                "data/grape_flavored/recipes/blank_music_disc.json", "{'type':'minecraft:crafting_shaped','category':'misc','key':{'d':'minecraft:polished_deepslate','t':'minecraft:polished_tuff'},'pattern':[' d ','dtd',' d '],'result':{'id':'grape_flavored:blank_music_disc','count':1}}",
                "data/minecraft/recipes/block.grape_flavored.soul_furnace_from_shapeless.json", "{'type':'minecraft:crafting_shapeless','group':'soul_furnaces','category':'misc','ingredients':['minecraft:furnace','minecraft:soul_soil'],'result':{'id':'grape_flavored:soul_furnace','count':1}}")
                .forEach((path, json) -> assertEquals(json.replace('\'', '"'), fresh.get(path), path));
        // Every item of the mod has a definition.
        ModItems.ITEMS.getEntries().forEach(item -> assertTrue(fresh.containsKey("assets/grape_flavored/items/" + item.getId().getPath() + ".json"), item.getId().toString()));
    }
}
