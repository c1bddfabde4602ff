/*
 * Emits the item models for the mod's standalone items during data generation. run() passes each
 * item and a model template to the inherited generateFlatItem, which records the model and the
 * item's model entry through the two outputs handed to the constructor. Twenty-six items use the
 * flat template and four use the handheld one. Block items are left to the collector nested in
 * ModModelProvider, which run() asks for its default block models only after the explicit items
 * are recorded.
 */
package net.lorroro.grapeflavored.datagen;

import java.util.function.BiConsumer;

import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ItemModelOutput;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * This is the class used for generating the item models of REGISTERED ITEMS.
 * This class is an extension of the ItemModelGenerators class.
 * Items that are part of a block will be generated from a provider.
 */
public class ModItemModelGenerators extends ItemModelGenerators {
    /**
     * Both outputs go to the parent unchanged: itemModelOutput receives the per-item model
     * entries, and modelOutput receives the model files keyed by location.
     */
    public ModItemModelGenerators (ItemModelOutput itemModelOutput, BiConsumer<ResourceLocation, ModelInstance> modelOutput) {
        super(itemModelOutput, modelOutput);
    }

    @Override
    public void run () {
        // Each flat-item call builds a one-layer model whose texture is named after the item, so a
        // texture must exist under that item's path for the generated model to render.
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
        generateFlatItem(ModItems.DE_ROQUETES_VINC.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.COMO_TE_ATREVES.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.GIORNOS_THEME.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.BLANK_MUSIC_DISC.get(), ModelTemplates.FLAT_ITEM);
        // The handheld template makes these four weapons and tools sit in the hand the way vanilla
        // tools do, instead of like a held flat item.
        generateFlatItem(ModItems.BUTCHERS_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        generateFlatItem(ModItems.TOOLSMITHS_SECRET.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        generateFlatItem(ModItems.WEAPONSMITHS_CLUB.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        generateFlatItem(ModItems.GALAXY_HAMMER.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        generateFlatItem(ModItems.MYSTERIOUS_BUNDLE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.RARE_MYSTERIOUS_BUNDLE.get(), ModelTemplates.FLAT_ITEM);
        generateFlatItem(ModItems.EPIC_MYSTERIOUS_BUNDLE.get(), ModelTemplates.FLAT_ITEM);

        // The pattern match only succeeds when the caller supplied ModModelProvider's collector as
        // the item output; with any other ItemModelOutput the default block models are silently
        // skipped.
        if (this.itemModelOutput instanceof ModModelProvider.ModItemInfoCollector collector) {
            collector.generateDefaultBlockModels();
        }
    }
}
