/*
 * Builds the mod's crafting recipes and hands each one to the RecipeOutput given at construction.
 * buildRecipes first emits the vanilla block-family recipes, then furnace-ring and soul-furnace
 * recipes through two helpers, then shaped recipes for vanilla and mod items. Where several
 * recipes share a result, those after the first are saved under explicit names to keep ids
 * distinct, and related recipes share a group so the recipe book stacks them. run() lets the class
 * also act as a plain DataProvider that builds everything synchronously.
 */
package net.lorroro.grapeflavored.datagen;

import com.mojang.logging.LogUtils;

import java.util.concurrent.CompletableFuture;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.slf4j.Logger;

/**
 * Extends RecipeProvider for its builder helpers and output field, and implements DataProvider so
 * it can be run directly as a data provider.
 */
public class ModRecipeProvider extends RecipeProvider implements DataProvider {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The parent keeps recipeOutput as this.output, which every save call below writes to;
     * registries back the item and tag lookups the builders use.
     */
    protected ModRecipeProvider (HolderLookup.Provider registries, RecipeOutput recipeOutput) {
        super(registries, recipeOutput);
    }

    @Override
    protected void buildRecipes () {
        // What this does depends on the supplied RecipeOutput; PackRecipeOutputAdapter in this
        // package implements it as a no-op.
        this.output.includeRootAdvancement();

        // Emits the shared crafting recipes for vanilla block families enabled by the vanilla
        // feature flag, such as stairs and slabs from their base blocks.
        this.generateForEnabledBlockFamilies(FeatureFlagSet.of(FeatureFlags.VANILLA));

        // Furnaces
        furnaceRecipe(Blocks.FURNACE, Blocks.COBBLESTONE);
        // Each furnace is a ring of eight of its stone around an empty centre; all three sit in
        // group furnaces, so the recipe book shows them together.
        furnaceRecipe(ModBlocks.DEEPSLATE_FURNACE.get(), Blocks.COBBLED_DEEPSLATE);
        furnaceRecipe(ModBlocks.BLACKSTONE_FURNACE.get(), Blocks.BLACKSTONE);

        // With a stone given, each soul furnace gets four recipes: a ring of that stone around
        // soul soil or soul sand, and the matching base furnace plus either soul material. The
        // deepslate and blackstone variants upgrade from the mod's own furnaces, not the vanilla
        // one.
        soulFurnaceRecipe(ModBlocks.SOUL_FURNACE.get(), Blocks.FURNACE, Blocks.COBBLESTONE);
        soulFurnaceRecipe(ModBlocks.SOUL_DEEPSLATE_FURNACE.get(), ModBlocks.DEEPSLATE_FURNACE.get(), Blocks.COBBLED_DEEPSLATE);
        soulFurnaceRecipe(ModBlocks.SOUL_BLACKSTONE_FURNACE.get(), ModBlocks.BLACKSTONE_FURNACE.get(), Blocks.BLACKSTONE);

        // A null stone skips the ring recipes, so the soul blast furnace and soul smoker are only
        // made by combining the vanilla block with soul soil or soul sand.
        soulFurnaceRecipe(ModBlocks.SOUL_BLAST_FURNACE.get(), Blocks.BLAST_FURNACE, null);
        soulFurnaceRecipe(ModBlocks.SOUL_SMOKER.get(), Blocks.SMOKER, null);

        // Three netherite blocks across the top, one ingot in the middle of row two and three
        // ingots along the bottom make one netherite anvil, unlocked once an ingot is owned.
        shaped(RecipeCategory.MISC, ModBlocks.NETHERITE_ANVIL.get(), 1).pattern("bbb").pattern(" i ").pattern("iii").define('b', Items.NETHERITE_BLOCK).define('i', Items.NETHERITE_INGOT).unlockedBy(getHasName(Items.NETHERITE_INGOT), has(Items.NETHERITE_INGOT)).save(this.output);

        // Blast furnace
        shaped(RecipeCategory.MISC, Items.BLAST_FURNACE, 1)
                .pattern("iii")
                .pattern("ifi")
                .pattern("sss")
                .define('i', Items.IRON_INGOT)
                .define('f', Items.FURNACE)
                .define('s', Items.SMOOTH_STONE)
                .unlockedBy(getHasName(Items.BEDROCK), has(Items.BEDROCK))
                .save(this.output);

        // Same blast furnace recipe, unlocked by a normal furnace
        shaped(RecipeCategory.MISC, Items.BLAST_FURNACE, 1)
                .pattern("iii")
                .pattern("ifi")
                .pattern("sss")
                .define('i', Items.IRON_INGOT)
                .define('f', Items.FURNACE)
                .define('s', Items.SMOOTH_STONE)
                .unlockedBy(getHasName(Items.FURNACE), has(Items.FURNACE))
                .save(this.output, "grouped_blast_furnace");

        // Smoker
        shaped(RecipeCategory.MISC, Items.SMOKER, 1)
                .pattern(" l ")
                .pattern("lfl")
                .pattern(" l ")
                .define('l', ItemTags.LOGS)
                .define('f', Items.FURNACE)
                .unlockedBy(getHasName(Items.FURNACE), has(Items.FURNACE))
                .save(this.output);

        // Sticks from planks
        shaped(RecipeCategory.MISC, Items.STICK, 4)
                .pattern(" p ")
                .pattern(" p ")
                .pattern("   ")
                .define('p', ItemTags.PLANKS)
                .group("sticks")
                .unlockedBy("has_planks", has(ItemTags.PLANKS))
                .save(this.output);

        // Sticks from bamboo blocks
        shaped(RecipeCategory.MISC, Items.STICK, 8)
                .pattern(" b ")
                .pattern(" b ")
                .pattern("   ")
                .define('b', Items.BAMBOO_BLOCK)
                .group("sticks")
                .unlockedBy(getHasName(Items.BAMBOO_BLOCK), has(Items.BAMBOO_BLOCK))
                .save(this.output, "sticks_from_bamboo_block");

        // Sticks from logs
        shaped(RecipeCategory.MISC, Items.STICK, 16)
                .pattern(" l ")
                .pattern(" l ")
                .pattern("   ")
                .define('l', ItemTags.LOGS)
                .group("sticks")
                .unlockedBy(getHasName(Items.STICK), has(Items.STICK))
                .save(this.output, "sticks_from_logs");

        // Blank Music Disc
        shaped(RecipeCategory.MISC, ModItems.BLANK_MUSIC_DISC.get())
                .pattern(" d ")
                .pattern("dtd")
                .pattern(" d ")
                .define('d', Blocks.POLISHED_DEEPSLATE)
                .define('t', Blocks.POLISHED_TUFF)
                .unlockedBy(getHasName(Blocks.JUKEBOX), has(Blocks.JUKEBOX))
                .save(this.output);

        // Enchanted Bookshelf
        shaped(RecipeCategory.MISC, ModBlocks.ENCHANTED_BOOKSHELF.get())
                .pattern("ppp")
                .pattern("eee")
                .pattern("ppp")
                .define('p', ItemTags.PLANKS)
                .define('e', Items.ENCHANTED_BOOK)
                .unlockedBy(getHasName(Items.ENCHANTED_BOOK), has(Items.ENCHANTED_BOOK))
                .save(this.output);

        // Catalyzed Enchanted Bookshelf
        shaped(RecipeCategory.MISC, ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get())
                .pattern("dld")
                .pattern("lel")
                .pattern("dld")
                .define('e', ModBlocks.ENCHANTED_BOOKSHELF.get())
                .define('l', Items.LAPIS_LAZULI)
                .define('d', Items.DIAMOND)
                .unlockedBy(getHasName(ModBlocks.ENCHANTED_BOOKSHELF.get()), has(ModBlocks.ENCHANTED_BOOKSHELF.get()))
                .save(this.output);

        // Hyper Enchanting Table
        shaped(RecipeCategory.MISC, ModBlocks.HYPER_ENCHANTING_TABLE.get())
                .pattern("ebe")
                .pattern("ncn")
                .pattern("ccc")
                .define('e', Items.EMERALD)
                .define('b', Items.BOOK)
                .define('n', Items.NETHERITE_INGOT)
                .define('c', Blocks.CRYING_OBSIDIAN)
                .unlockedBy(getHasName(Items.NETHERITE_INGOT), has(Items.NETHERITE_INGOT))
                .unlockedBy(getHasName(Blocks.ENCHANTING_TABLE), has(Blocks.ENCHANTING_TABLE))
                .save(this.output);
    }

    /**
     * Saves under the default id derived from the result, so calling this twice with the same
     * furnace would produce two recipes with one id; the stone both fills the ring and unlocks the
     * recipe.
     */
    private void furnaceRecipe (Block furnace, Block type) {
        shaped(RecipeCategory.MISC, furnace, 1)
                .pattern("ttt")
                .pattern("t t")
                .pattern("ttt")
                .define('t', type)
                .group("furnaces")
                .unlockedBy(getHasName(type), has(type))
                .save(this.output);
    }

    /**
     * Each soul furnace result is shared by up to four recipes, so only the first uses the default
     * id and the rest append a suffix to the soul furnace's description id, e.g. the soul sand
     * ring saves as that description id followed by _with_soul_sand.
     */
    private void soulFurnaceRecipe(Block soulFurnace, Block furnace, Block type) {
        // type decides whether ring recipes are possible; furnace is needed on both branches
        // because it is an ingredient of the shapeless upgrades.
        if (type != null) {
            shaped(RecipeCategory.MISC, soulFurnace, 1)
                    .pattern("ttt")
                    .pattern("tst")
                    .pattern("ttt")
                    .define('t', type)
                    .define('s', Blocks.SOUL_SOIL)
                    .group("soul_furnaces")
                    .unlockedBy(getHasName(Items.SOUL_SOIL), has(Items.SOUL_SOIL))
                    .save(this.output);

            // Same ring with soul sand in the centre; it unlocks on soul sand rather than soul
            // soil, so owning either material reveals a recipe.
            shaped(RecipeCategory.MISC, soulFurnace, 1)
                    .pattern("ttt")
                    .pattern("tst")
                    .pattern("ttt")
                    .define('t', type)
                    .define('s', Blocks.SOUL_SAND)
                    .group("soul_furnaces")
                    .unlockedBy(getHasName(Items.SOUL_SAND), has(Items.SOUL_SAND))
                    .save(this.output, soulFurnace.getDescriptionId() + "_with_soul_sand");

            // Shapeless, so the furnace and soul soil may sit anywhere in the grid; it shares the
            // soul_furnaces group with the ring recipes.
            shapeless(RecipeCategory.MISC, soulFurnace, 1)
                    .requires(furnace)
                    .requires(Items.SOUL_SOIL)
                    .group("soul_furnaces")
                    .unlockedBy(getHasName(Items.SOUL_SOIL), has(Items.SOUL_SOIL))
                    .save(this.output, soulFurnace.getDescriptionId() + "_from_shapeless");

            shapeless(RecipeCategory.MISC, soulFurnace, 1)
                    .requires(furnace)
                    .requires(Items.SOUL_SAND)
                    .group("soul_furnaces")
                    .unlockedBy(getHasName(Items.SOUL_SAND), has(Items.SOUL_SAND))
                    .save(this.output, soulFurnace.getDescriptionId() + "_from_shapeless_with_soul_sand");
        } else {
            // No block to surround the soul material with: only the shapeless upgrades from the base furnace
            shapeless(RecipeCategory.MISC, soulFurnace, 1)
                    .requires(furnace)
                    .requires(Items.SOUL_SOIL)
                    .group(furnace.getDescriptionId())
                    .unlockedBy(getHasName(Items.SOUL_SOIL), has(Items.SOUL_SOIL))
                    .save(this.output, soulFurnace.getDescriptionId() + "_from_shapeless");

            // Here the group is the base furnace's description id rather than soul_furnaces, so
            // the soil and sand upgrades of one base block stack together, apart from the soul
            // furnace recipes and from the other base block.
            shapeless(RecipeCategory.MISC, soulFurnace, 1)
                    .requires(furnace)
                    .requires(Items.SOUL_SAND)
                    .group(furnace.getDescriptionId())
                    .unlockedBy(getHasName(Items.SOUL_SAND), has(Items.SOUL_SAND))
                    .save(this.output, soulFurnace.getDescriptionId() + "_from_shapeless_with_soul_sand");
        }
    }

    private void compactRecipe (Item result, Item toCompact) {
        shaped(RecipeCategory.MISC, result, 1)
                .pattern("###")
                .pattern("###")
                .pattern("###")
                .define('#', toCompact)
                .unlockedBy(getHasName(toCompact), has(toCompact))
                .save(this.output);
    }

    /**
     * Builds all recipes on the calling thread and returns an already completed future, so any
     * file writing must be done by the RecipeOutput while buildRecipes runs; the CachedOutput
     * argument is not used.
     */
    @Override
    public CompletableFuture<?> run (CachedOutput cachedOutput) {
        buildRecipes();
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName () {
        return "";
    }
}
