/*
 * Checks the trades that VillagerTradingManager holds: exact offers in chosen vanilla profession
 * slots, trade counts per tier, tiers made only of the mod's own listings, ranges of randomized
 * prices, and the last entry of the wandering trader's second pool. It also checks that each mod
 * listing builds a fresh offer per call. A third test requires each of the three professions it
 * checks to claim exactly one job-site POI type that covers every state of its block. The offer
 * and span helpers turn a listing into comparable values from seed 0, so results repeat.
 */
package net.lorroro.grapeflavored.villager;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;
import java.util.function.ToIntFunction;
import java.util.stream.IntStream;
import net.lorroro.grapeflavored.item.ModItems;
import net.lorroro.grapeflavored.sound.ModSounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class VillagerTest {
    /**
     * Stands for an offer with no second cost.
     */
    static final Optional<ItemCost> NO = Optional.empty();

    static void offer(ItemListing l, Object... want) {
        // The trader entity passed is null, so these helpers only suit listings that never read
        // it.
        MerchantOffer o = l.getOffer(null, RandomSource.create(0));
        // Expected values come in this order: cost A, optional cost B, result item, result count,
        // max uses, xp, price multiplier. For example, 2 porkchops for 1 emerald, 12 uses, 1 xp,
        // 0.015.
        assertEquals(List.of(want), List.of(o.getItemCostA(), o.getItemCostB(), o.getResult().getItem(),
                o.getResult().getCount(), o.getMaxUses(), o.getXp(), o.getPriceMultiplier()));
    }

    static String span(ItemListing l, ToIntFunction<MerchantOffer> f) {
        RandomSource r = RandomSource.create(0);
        // One RandomSource is shared by all 2000 offers, so each offer draws new values. The
        // smallest and largest results are joined as "min..max", for example "5..10".
        var s = IntStream.range(0, 2000).map(i -> f.applyAsInt(l.getOffer(null, r))).summaryStatistics();
        return s.getMin() + ".." + s.getMax();
    }

    @Test
    void theHostPostsEachProfessionsTradesToTheListeners() {
        GameLoader.get();
        var butcher = VillagerTradingManager.getTrades(VillagerProfession.BUTCHER);
        var fisher = VillagerTradingManager.getTrades(VillagerProfession.FISHERMAN);
        List<ItemListing> t1 = butcher.get(1);
        // Butcher tier 1 must hold four listings: a vanilla ItemsForEmeralds first, then the three
        // offers checked exactly below.
        assertEquals(4, t1.size());
        assertInstanceOf(VillagerTrades.ItemsForEmeralds.class, t1.get(0));
        offer(t1.get(1), new ItemCost(Items.PORKCHOP, 2), NO, Items.EMERALD, 1, 12, 1, 0.015f);
        offer(t1.get(2), new ItemCost(Items.BEEF, 2), NO, Items.EMERALD, 1, 12, 1, 0.015f);
        offer(t1.get(3), new ItemCost(Items.MUTTON, 10), NO, Items.EMERALD, 4, 4, 1, 0.02f);
        // This is fisherman tier 1 at index 3: 1 emerald plus 6 cod gives 6 cooked cod, with 8
        // uses and 2 xp.
        offer(fisher.get(1).get(3), new ItemCost(Items.EMERALD, 1), Optional.of(new ItemCost(Items.COD, 6)), Items.COOKED_COD, 6, 8, 2, 0.02f);
        List<List<ItemListing>> modOnly = List.of(butcher.get(2), butcher.get(3), fisher.get(1));
        assertEquals(List.of(3, 2, 4), modOnly.stream().map(List::size).toList());
        // A listing counts as the mod's own when its class name starts with net.lorroro. These
        // three tiers may hold nothing else.
        modOnly.forEach(l -> l.forEach(x -> assertTrue(x.getClass().getName().startsWith("net.lorroro"), x.toString())));
        for (var p : List.of(ModVillagers.SOUNDWRIGHT, ModVillagers.ARCHAEOLOGIST)) {
            var tiers = VillagerTradingManager.getTrades(p.getKey());
            // Tiers 1 through 5 of both mod professions must each hold exactly two listings.
            assertEquals(List.of(2, 2, 2, 2, 2), IntStream.rangeClosed(1, 5).mapToObj(t -> tiers.get(t).size()).toList());
        }
        // Berries is the first listing of butcher tier 4, and leggings is the third listing of
        // armorer tier 2.
        ItemListing berries = butcher.get(4).get(0), leggings = VillagerTradingManager.getTrades(VillagerProfession.ARMORER).get(2).get(2);
        assertEquals("5..10 1..2", span(berries, o -> o.getItemCostA().count()) + " " + span(berries, o -> o.getResult().getCount()));
        // The leggings cost 49 to 56 of their first cost item and arrive with 150 to 248 points of
        // damage over the 2000 samples.
        assertEquals("49..56 150..248", span(leggings, o -> o.getItemCostA().count()) + " " + span(leggings, o -> o.getResult().getDamageValue()));
        List<ItemListing> rare = VillagerTradingManager.getWandererPools().get(1).getEntries();
        // The last listing of wandering trader pool 1 sells the disc for 64 emeralds, with one
        // use, 30 xp and a multiplier of 0.
        offer(rare.get(rare.size() - 1), new ItemCost(Items.EMERALD, 64), NO, ModItems.MUSIC_DISC_MINECRAFT.get(), 1, 1, 30, 0f);
    }

    @Test
    void eachVillagerGetsAnOfferOfItsOwn() {
        GameLoader.get();
        // Each mod listing of every profession is asked twice with the same seed. The two offers
        // must be different objects, so a listing cannot hand back one cached, mutable
        // MerchantOffer.
        BuiltInRegistries.VILLAGER_PROFESSION.listElements().forEach(p -> VillagerTradingManager.getTrades(p.key()).values().forEach(tier -> tier.stream()
                .filter(l -> l.getClass().getName().startsWith("net.lorroro"))
                .forEach(l -> assertNotSame(l.getOffer(null, RandomSource.create(0)), l.getOffer(null, RandomSource.create(0)), p.key() + " " + l))));
    }

    static void worksAt(VillagerProfession p, RegistryObject<PoiType> poi, Block block) {
        var pois = BuiltInRegistries.POINT_OF_INTEREST_TYPE.listElements().toList();
        // Among all registered POI types, the held job-site predicate and the acquirable one must
        // each match only the given POI.
        assertEquals(List.of(poi.getId()), pois.stream().filter(p.heldJobSite()).map(h -> h.key().location()).toList());
        assertEquals(List.of(poi.getId()), pois.stream().filter(p.acquirableJobSite()).map(h -> h.key().location()).toList());
        // Every state of the block must belong to the POI, so the block counts as a job site
        // whatever its block-state properties are.
        assertTrue(block.getStateDefinition().getPossibleStates().stream().allMatch(poi.get()::is));
    }

    @Test
    void theModsProfessionsWorkAtTheirBlocks() {
        GameLoader.get();
        worksAt(ModVillagers.SOUNDWRIGHT.get(), ModVillagers.JUKEBOX_POI, Blocks.JUKEBOX);
        worksAt(ModVillagers.ARCHAEOLOGIST.get(), ModVillagers.DECORATED_POT_POI, Blocks.DECORATED_POT);
        // The weaponsmith is looked up by id, and its grindstone POI is the one declared in
        // VanillaVillagers, not a vanilla constant.
        worksAt(BuiltInRegistries.VILLAGER_PROFESSION.getValue(VillagerProfession.WEAPONSMITH.location()), VanillaVillagers.GRINDSTONE_POI,
                BuiltInRegistries.BLOCK.getValue(ResourceLocation.withDefaultNamespace("grindstone")));
        assertEquals("grape_flavored:villager_work_soundwright", ModVillagers.SOUNDWRIGHT.get().workSound().location().toString());
        // The soundwright plays the mod's own registered work sound, and the archaeologist reuses
        // the vanilla decorated pot insert sound.
        assertSame(ModSounds.VILLAGER_WORK_SOUNDWRIGHT.get(), ModVillagers.SOUNDWRIGHT.get().workSound());
        assertSame(SoundEvents.DECORATED_POT_INSERT, ModVillagers.ARCHAEOLOGIST.get().workSound());
    }
}
