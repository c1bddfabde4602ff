/*
 * Produces item models during data generation: run() writes a flat model for each listed item,
 * with the handheld template for the sword and tools and the plain flat one for discs and bundles.
 * After the items it hands off to the provider's collector for default block models, but only when
 * the item output it was built with is that collector.
 */
package net.lorroro.grapeflavored.block.custom;

import java.util.function.BiConsumer;

import net.lorroro.grapeflavored.datagen.ModModelProvider;
import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ItemModelOutput;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.resources.ResourceLocation;

/**
 * Reuses the vanilla generator's helpers; the constructor's two outputs receive the item
 * definitions and model files that run() produces.
 */
public class ModItemModelGenerators extends ItemModelGenerators {

    public ModItemModelGenerators(ItemModelOutput itemModelOutput, BiConsumer<ResourceLocation, ModelInstance> modelOutput) {
        super(itemModelOutput, modelOutput);
    }

    /**
     * Each generateFlatItem call writes a single-layer model from the item's own texture and
     * records its item definition; unlisted items get no model here.
     */
    public void run() {
        // Music disc items
        generateFlatItem(ModItems.MUSIC_DISC_ABANDON_SHIP.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_UNA_BALA.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_CANT_STOP.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_ELEVATOR_MUSIC.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_ALL_THE_THINGS_SHE_SAID.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_TROPICALA.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_UNDEAD.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_VOYAGE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_BONUS_LEVEL.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_BREEZE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_BELOW.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_NO_ESCAPE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_SNOWSTORM.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_TIME.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_WARDEN_RUN.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_WHISPERING_WOODS.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_BEGINNING.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_NEW_WORLD.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.MUSIC_DISC_MINECRAFT.get(), ModelTemplates.FLAT_ITEM);

        // These four use the same flat template as the discs above.
        generateFlatItem(ModItems.DE_ROQUETES_VINC.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.COMO_TE_ATREVES.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.GIORNOS_THEME.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.BLANK_MUSIC_DISC.get(), ModelTemplates.FLAT_ITEM);
        // Weapons
        generateFlatItem(ModItems.BUTCHERS_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        // Tools
        generateFlatItem(ModItems.TOOLSMITHS_SECRET.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        // Handheld, like the sword and first tool, so the item is drawn angled in hand as vanilla
        // tools are.
        generateFlatItem(ModItems.WEAPONSMITHS_CLUB.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        generateFlatItem(ModItems.GALAXY_HAMMER.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        // Mysterious bundles
        generateFlatItem(ModItems.MYSTERIOUS_BUNDLE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.RARE_MYSTERIOUS_BUNDLE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.EPIC_MYSTERIOUS_BUNDLE.get(), ModelTemplates.FLAT_ITEM);

        // With any other output type this step is skipped without notice.
        if (itemModelOutput instanceof ModModelProvider.ModItemInfoCollector collector){
            collector.generateDefaultBlockModels();
        }
    }
}
