// Stand-in for Minecraft's Blocks: the vanilla blocks this mod and its host part name, registered by id.
// Mining tool and enchanting tags for them are in data/minecraft/tags/block/.
package net.minecraft.world.level.block;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Apart from the blocks given their own factory, each of these is a plain Block, so a chest,
     * bed or torch here has none of the block entity, shape or use behaviour its Minecraft class
     * gives it.
     */
    public static final Block AIR = register("air", AirBlock::new), ANVIL = register("anvil", AnvilBlock::new),
            BLAST_FURNACE = register("blast_furnace", BlastFurnaceBlock::new),
            ENCHANTING_TABLE = register("enchanting_table", EnchantingTableBlock::new),
            FURNACE = register("furnace", FurnaceBlock::new), GRINDSTONE = register("grindstone", GrindstoneBlock::new),
            SMOKER = register("smoker", SmokerBlock::new), STONE = register("stone"), DIRT = register("dirt"),
            COARSE_DIRT = register("coarse_dirt"), COBBLESTONE = register("cobblestone"),
            OAK_PLANKS = register("oak_planks"), BEDROCK = register("bedrock"), SAND = register("sand"),
            GRAVEL = register("gravel"), OAK_LOG = register("oak_log"), SPRUCE_LOG = register("spruce_log"),
            BIRCH_LOG = register("birch_log"), JUNGLE_LOG = register("jungle_log"), ACACIA_LOG = register("acacia_log"),
            CHERRY_LOG = register("cherry_log"), DARK_OAK_LOG = register("dark_oak_log"),
            PALE_OAK_LOG = register("pale_oak_log"), MANGROVE_LOG = register("mangrove_log"),
            BAMBOO_BLOCK = register("bamboo_block"), GOLD_BLOCK = register("gold_block"),
            IRON_BLOCK = register("iron_block"), DIAMOND_BLOCK = register("diamond_block"),
            EMERALD_BLOCK = register("emerald_block"), LAPIS_BLOCK = register("lapis_block"),
            COAL_BLOCK = register("coal_block"), NETHERITE_BLOCK = register("netherite_block"), TNT = register("tnt"),
            BOOKSHELF = register("bookshelf"), TORCH = register("torch"), CHEST = register("chest"),
            CRYING_OBSIDIAN = register("crying_obsidian"), SMOOTH_STONE = register("smooth_stone"),
            WHITE_WOOL = register("white_wool"), GRAY_WOOL = register("gray_wool"), BROWN_WOOL = register("brown_wool"),
            BLACK_WOOL = register("black_wool"), WHITE_BED = register("white_bed"), ORANGE_BED = register("orange_bed"),
            MAGENTA_BED = register("magenta_bed"), LIGHT_BLUE_BED = register("light_blue_bed"),
            YELLOW_BED = register("yellow_bed"), LIME_BED = register("lime_bed"), PINK_BED = register("pink_bed"),
            GRAY_BED = register("gray_bed"), LIGHT_GRAY_BED = register("light_gray_bed"), CYAN_BED = register("cyan_bed"),
            PURPLE_BED = register("purple_bed"), BLUE_BED = register("blue_bed"), BROWN_BED = register("brown_bed"),
            GREEN_BED = register("green_bed"), RED_BED = register("red_bed"), BLACK_BED = register("black_bed"),
            JUKEBOX = register("jukebox"), PUMPKIN = register("pumpkin"), MELON = register("melon"),
            SOUL_SAND = register("soul_sand"), SOUL_SOIL = register("soul_soil"), BLACKSTONE = register("blackstone"),
            COBBLED_DEEPSLATE = register("cobbled_deepslate"), POLISHED_DEEPSLATE = register("polished_deepslate"),
            TUFF = register("tuff"), POLISHED_TUFF = register("polished_tuff"), SCULK_SHRIEKER = register("sculk_shrieker"),
            SKELETON_SKULL = register("skeleton_skull"), SNIFFER_EGG = register("sniffer_egg"),
            DECORATED_POT = register("decorated_pot"), BELL = register("bell"), BARREL = register("barrel"),
            BREWING_STAND = register("brewing_stand"), CARTOGRAPHY_TABLE = register("cartography_table"),
            CAULDRON = register("cauldron"), COMPOSTER = register("composter"),
            FLETCHING_TABLE = register("fletching_table"), LECTERN = register("lectern"), LOOM = register("loom"),
            SMITHING_TABLE = register("smithing_table"), STONECUTTER = register("stonecutter"),
            WHITE_CONCRETE = register("white_concrete"), QUARTZ_BLOCK = register("quartz_block"),
            CAMPFIRE = register("campfire"), LANTERN = register("lantern");

    private static Block register(String id) {
        return register(id, Block::new);
    }

    private static <B extends Block> B register(String id, Function<BlockBehaviour.Properties, B> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(id));
        // Each block gets default Properties with only its id set, while Minecraft registers each
        // block with its own strength, sound, light and other settings.
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key)));
    }
}
