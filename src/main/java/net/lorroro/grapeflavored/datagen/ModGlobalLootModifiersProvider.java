/*
 * Generates global loot modifier data that adds the mod's music discs and mysterious bundles to
 * chest loot. start registers each modifier by name. Each AddItemModifier gets a
 * LootTableIdCondition naming one loot table, a LootItemRandomChanceCondition, and the item to
 * add. Several tables are targeted by more than one modifier, and each modifier makes its own
 * chance roll.
 */
package net.lorroro.grapeflavored.datagen;

import java.util.concurrent.CompletableFuture;

import net.lorroro.grapeflavored.item.ModItems;
import net.lorroro.grapeflavored.loot.AddItemModifier;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class ModGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifiersProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, "grape_flavored", lookupProvider);
    }

    @Override
    protected void start(HolderLookup.Provider registries) {
        // A chance of 1f never fails, so the table id is the only gate for this entry.
        this.add("new_world_from_spawn_bonus_chest", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/spawn_bonus_chest")).build(),
                LootItemRandomChanceCondition.randomChance(1f).build()},
                ModItems.MUSIC_DISC_NEW_WORLD.get()));

        // The random-chance condition passes when a random float in [0, 1) is below the given
        // value, so 0.4 passes on about 40 percent of evaluations.
        this.add("abandon_ship_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/shipwreck_treasure")).build(),
                LootItemRandomChanceCondition.randomChance(0.4f).build()},
                ModItems.MUSIC_DISC_ABANDON_SHIP.get()));

        // This entry targets the plains village house table, which a common bundle entry below
        // also targets. The two roll separately, so a chest gets both about 20 percent of the time
        // (0.42 × 0.48 ≈ 0.20).
        this.add("tropicala_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_plains_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.42f).build()},
                ModItems.MUSIC_DISC_TROPICALA.get()));

        // This entry targets nether fortress chests at a chance of about one in three.
        this.add("una_bala_from_nether_bridge", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/nether_bridge")).build(),
                LootItemRandomChanceCondition.randomChance(0.33f).build()},
                ModItems.MUSIC_DISC_UNA_BALA.get()));

        // This entry targets woodland mansion chests; the rare bundle entry below targets them
        // too, at 0.48.
        this.add("elevator_music_from_nether_bridge", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/woodland_mansion")).build(),
                LootItemRandomChanceCondition.randomChance(0.45f).build()},
                ModItems.MUSIC_DISC_ELEVATOR_MUSIC.get()));

        // Desert village houses also get a common bundle at 0.48 from a later entry.
        this.add("cant_stop_from_village_desert_house", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_desert_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.42f).build()},
                ModItems.MUSIC_DISC_CANT_STOP.get()));

        // The item added here is MUSIC_DISC_ALL_THE_THINGS_SHE_SAID, at chance 0.6 in stronghold
        // library chests.
        this.add("cant_stop_from_stronghold_library", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/stronghold_library")).build(),
                LootItemRandomChanceCondition.randomChance(0.6f).build()},
                ModItems.MUSIC_DISC_ALL_THE_THINGS_SHE_SAID.get()));



        // Common bundles use the same 0.48 chance across five village house tables, so changing
        // that rate means editing every one of these entries.
        this.add("common_mysterious_bundle_from_village_plains_house", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_plains_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.MYSTERIOUS_BUNDLE.get()));

        this.add("common_mysterious_bundle_from_village_desert_house", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_desert_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.MYSTERIOUS_BUNDLE.get()));

        this.add("common_mysterious_bundle_from_village_savanna_house", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_savanna_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.MYSTERIOUS_BUNDLE.get()));

        this.add("common_mysterious_bundle_from_village_snowy_house", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_snowy_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.MYSTERIOUS_BUNDLE.get()));

        this.add("common_mysterious_bundle_from_village_taiga_house", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/village/village_taiga_house")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.MYSTERIOUS_BUNDLE.get()));



        // Rare bundles go to mineshaft, dungeon, desert pyramid and mansion chests, at chances
        // from 0.48 to 0.6.
        this.add("rare_mysterious_bundle_from_mineshaft", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/abandoned_mineshaft")).build(),
                LootItemRandomChanceCondition.randomChance(0.6f).build()},
                ModItems.RARE_MYSTERIOUS_BUNDLE.get()));

        this.add("rare_mysterious_bundle_from_simple_dungeon", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/simple_dungeon")).build(),
                LootItemRandomChanceCondition.randomChance(0.5f).build()},
                ModItems.RARE_MYSTERIOUS_BUNDLE.get()));

        this.add("rare_mysterious_bundle_from_desert_pyramid", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/desert_pyramid")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.RARE_MYSTERIOUS_BUNDLE.get()));

        this.add("rare_mysterious_bundle_from_woodland_mansion", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/woodland_mansion")).build(),
                LootItemRandomChanceCondition.randomChance(0.48f).build()},
                ModItems.RARE_MYSTERIOUS_BUNDLE.get()));



        // At 0.85, the bastion treasure entry has the highest bundle chance in this provider.
        this.add("epic_mysterious_bundle_from_bastion_treasure", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/bastion_treasure")).build(),
                LootItemRandomChanceCondition.randomChance(0.85f).build()},
                ModItems.EPIC_MYSTERIOUS_BUNDLE.get()));

        this.add("epic_mysterious_bundle_from_buried_treasure", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/buried_treasure")).build(),
                LootItemRandomChanceCondition.randomChance(0.6f).build()},
                ModItems.EPIC_MYSTERIOUS_BUNDLE.get()));

        this.add("epic_mysterious_bundle_from_end_city_treasure", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/end_city_treasure")).build(),
                LootItemRandomChanceCondition.randomChance(0.5f).build()},
                ModItems.EPIC_MYSTERIOUS_BUNDLE.get()));

        // The abandon ship disc also targets shipwreck treasure, at 0.4. With separate rolls, a
        // chest gets both items about 14 percent of the time (0.4 × 0.35).
        this.add("epic_mysterious_bundle_from_shipwreck_treasure", new AddItemModifier(new LootItemCondition[] {
                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/shipwreck_treasure")).build(),
                LootItemRandomChanceCondition.randomChance(0.35f).build()},
                ModItems.EPIC_MYSTERIOUS_BUNDLE.get()));

    }
}
