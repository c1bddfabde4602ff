/*
 * Generates block tag data in the grape_flavored namespace. It sets which mod blocks are mined
 * with a pickaxe or an axe, and which ones count as enchanting power providers; the data generator
 * calls addTags, which chains each block into its tags.
 */
package net.lorroro.grapeflavored.datagen;

import java.util.concurrent.CompletableFuture;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "grape_flavored", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // Each get() resolves a registered block, so these blocks must be registered before data
        // generation runs.
        this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.HYPER_ENCHANTING_TABLE.get())
                .add(ModBlocks.DEEPSLATE_FURNACE.get())
                .add(ModBlocks.BLACKSTONE_FURNACE.get())
                .add(ModBlocks.SOUL_FURNACE.get())
                .add(ModBlocks.SOUL_DEEPSLATE_FURNACE.get())
                .add(ModBlocks.SOUL_BLACKSTONE_FURNACE.get())
                .add(ModBlocks.SOUL_BLAST_FURNACE.get())
                .add(ModBlocks.SOUL_SMOKER.get())
                .add(ModBlocks.NETHERITE_ANVIL.get())
                .add(ModBlocks.BLOCKED_GRINDSTONE.get())
                .add(ModBlocks.PRISMATIC_CONCRETE.get());

        this.tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlocks.ENCHANTED_BOOKSHELF.get())
                .add(ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get());
        // The two bookshelves are axe-mineable and also join the tag the vanilla enchanting table
        // reads when it looks for nearby power sources.
        this.tag(BlockTags.ENCHANTMENT_POWER_PROVIDER)
                .add(ModBlocks.ENCHANTED_BOOKSHELF.get())
                .add(ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get());
    }
}
