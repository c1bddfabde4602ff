/*
 * Loads the mod through GameLoader and checks the result. Each deferred register must hold the
 * expected number of entries, and each entry must be the very object the game registry returns for
 * its id. The test also checks that the two replaced vanilla ids hold the mod's blocks, that the
 * expected subscriber classes are bound to their buses, and that exactly one mixin, on
 * EnchantmentHelper, was applied.
 */
package net.lorroro.grapeflavored;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.VanillaBlocks;
import net.lorroro.grapeflavored.block.custom.ModEnchantingTableBlock;
import net.lorroro.grapeflavored.block.entity.ModBlockEntities;
import net.lorroro.grapeflavored.event.ModEvents;
import net.lorroro.grapeflavored.item.ModCreativeModTabs;
import net.lorroro.grapeflavored.item.ModItems;
import net.lorroro.grapeflavored.loot.ModLootModifiers;
import net.lorroro.grapeflavored.sound.ModSounds;
import net.lorroro.grapeflavored.villager.ModVillagers;
import net.lorroro.grapeflavored.villager.VanillaVillagers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    /**
     * Checks the count first, then identity for each entry, using the entry's id as the failure
     * message.
     */
    private static <T> void assertRegistered(DeferredRegister<T> register, Registry<T> registry, int count) {
        assertEquals(count, register.getEntries().size());
        register.getEntries().forEach(entry -> assertSame(entry.get(), registry.getValue(entry.getId()), entry.getId().toString()));
    }

    @Test
    void loadingTheModFillsEveryRegisterAndBindsItsSubscribers() {
        GameLoader game = GameLoader.get();

        // 13 matches the thirteen registerBlock fields in ModBlocks.
        assertRegistered(ModBlocks.BLOCKS, BuiltInRegistries.BLOCK, 13);
        // Each block's id must also name a BlockItem for that same block, which is what
        // registerBlock adds to ModItems.ITEMS.
        ModBlocks.BLOCKS.getEntries().forEach(block ->
                assertSame(block.get(), ((BlockItem) BuiltInRegistries.ITEM.getValue(block.getId())).getBlock()));
        // The 13 block items added by ModBlocks come on top of the 30 the test counts for ModItems
        // itself.
        assertRegistered(ModItems.ITEMS, BuiltInRegistries.ITEM, 30 + 13);
        // Two types: the replaced enchanting table's and the hyper table's.
        assertRegistered(ModBlockEntities.BLOCK_ENTITIES, BuiltInRegistries.BLOCK_ENTITY_TYPE, 2);
        assertRegistered(ModSounds.SOUND_EVENTS, BuiltInRegistries.SOUND_EVENT, 23);
        assertSame(ModCreativeModTabs.GRAPE_FLAVORED_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(
                ResourceLocation.fromNamespaceAndPath("grape_flavored", "grape_flavored")));
        assertSame(ModLootModifiers.ADD_ITEM.get(), ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(
                ResourceLocation.fromNamespaceAndPath("grape_flavored", "add_item")));
        assertRegistered(ModVillagers.POI_TYPES, BuiltInRegistries.POINT_OF_INTEREST_TYPE, 2);
        assertRegistered(ModVillagers.VILLAGER_PROFESSIONS, BuiltInRegistries.VILLAGER_PROFESSION, 2);
        assertRegistered(VanillaVillagers.POI_TYPES, BuiltInRegistries.POINT_OF_INTEREST_TYPE, 3);
        assertRegistered(VanillaVillagers.VILLAGER_PROFESSIONS, BuiltInRegistries.VILLAGER_PROFESSION, 1);

        // The vanilla ids now hold the mod's blocks.
        assertInstanceOf(ModEnchantingTableBlock.class, BuiltInRegistries.BLOCK.getValue(ResourceLocation.withDefaultNamespace("enchanting_table")));
        assertSame(VanillaBlocks.GRINDSTONE.get(), BuiltInRegistries.BLOCK.getValue(ResourceLocation.withDefaultNamespace("grindstone")));

        // containsAll allows extra subscribers, and the message prints the actual list. Each
        // string pairs a class with its bus, so a class bound to the wrong bus fails too.
        assertTrue(game.subscribers.containsAll(List.of(
                ModEvents.class.getName() + " -> FORGE",
                ModEvents.LootingHooks.class.getName() + " -> FORGE",
                ModEvents.SharpnessHooks.class.getName() + " -> FORGE",
                ModEvents.AnvilEvents.class.getName() + " -> FORGE",
                GrapeFlavored.ClientModEvents.class.getName() + " -> MOD")), game.subscribers.toString());
        // Equality on the whole list requires exactly this one mixin and its target.
        assertEquals(List.of("net.lorroro.grapeflavored.mixin.EnchantmentHelperMixin -> net.minecraft.world.item.enchantment.EnchantmentHelper"), game.mixins);
    }
}
