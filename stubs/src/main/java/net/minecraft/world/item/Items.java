// Stand-in for Minecraft's Items: the vanilla items this mod and its host part name, registered by id,
// with the vanilla properties the mod reads (stack size, durability, enchantability, repair material, weapon stats, rarity).
package net.minecraft.world.item;

import java.util.function.Function;
import java.util.function.UnaryOperator;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers each item as a plain Item or BlockItem with only the properties written here. Unlike
 * Minecraft, the foods have no food or consumable component. The bundles, brush, mace, buckets,
 * axes and shovels lack their own item classes and use behaviour, so using any of them passes.
 */
public class Items {
    private static final UnaryOperator<Item.Properties> ONE = p -> p.stacksTo(1);
    /**
     * Carrots, potatoes, sweet and glow berries, nether wart, redstone and string are made with
     * item rather than block. So they place nothing, and Item.BY_BLOCK has no entry for the crop,
     * bush, vine, wire or tripwire. Minecraft makes each of them a block item.
     */
    public static final Item AIR = block(Blocks.AIR), ANVIL = block(Blocks.ANVIL),
            BLAST_FURNACE = block(Blocks.BLAST_FURNACE), ENCHANTING_TABLE = block(Blocks.ENCHANTING_TABLE),
            FURNACE = block(Blocks.FURNACE), GRINDSTONE = block(Blocks.GRINDSTONE), SMOKER = block(Blocks.SMOKER),
            STONE = block(Blocks.STONE), DIRT = block(Blocks.DIRT), COARSE_DIRT = block(Blocks.COARSE_DIRT),
            COBBLESTONE = block(Blocks.COBBLESTONE), OAK_PLANKS = block(Blocks.OAK_PLANKS), BEDROCK = block(Blocks.BEDROCK),
            SAND = block(Blocks.SAND), GRAVEL = block(Blocks.GRAVEL), OAK_LOG = block(Blocks.OAK_LOG),
            SPRUCE_LOG = block(Blocks.SPRUCE_LOG), BIRCH_LOG = block(Blocks.BIRCH_LOG),
            JUNGLE_LOG = block(Blocks.JUNGLE_LOG), ACACIA_LOG = block(Blocks.ACACIA_LOG),
            CHERRY_LOG = block(Blocks.CHERRY_LOG), DARK_OAK_LOG = block(Blocks.DARK_OAK_LOG),
            PALE_OAK_LOG = block(Blocks.PALE_OAK_LOG), MANGROVE_LOG = block(Blocks.MANGROVE_LOG),
            BAMBOO_BLOCK = block(Blocks.BAMBOO_BLOCK), GOLD_BLOCK = block(Blocks.GOLD_BLOCK),
            IRON_BLOCK = block(Blocks.IRON_BLOCK), DIAMOND_BLOCK = block(Blocks.DIAMOND_BLOCK),
            EMERALD_BLOCK = block(Blocks.EMERALD_BLOCK), LAPIS_BLOCK = block(Blocks.LAPIS_BLOCK),
            COAL_BLOCK = block(Blocks.COAL_BLOCK), NETHERITE_BLOCK = block(Blocks.NETHERITE_BLOCK), TNT = block(Blocks.TNT),
            BOOKSHELF = block(Blocks.BOOKSHELF), TORCH = block(Blocks.TORCH), CHEST = block(Blocks.CHEST),
            CRYING_OBSIDIAN = block(Blocks.CRYING_OBSIDIAN), SMOOTH_STONE = block(Blocks.SMOOTH_STONE),
            WHITE_WOOL = block(Blocks.WHITE_WOOL), GRAY_WOOL = block(Blocks.GRAY_WOOL),
            BROWN_WOOL = block(Blocks.BROWN_WOOL), BLACK_WOOL = block(Blocks.BLACK_WOOL), JUKEBOX = block(Blocks.JUKEBOX),
            PUMPKIN = block(Blocks.PUMPKIN), MELON = block(Blocks.MELON), SOUL_SAND = block(Blocks.SOUL_SAND),
            SOUL_SOIL = block(Blocks.SOUL_SOIL), BLACKSTONE = block(Blocks.BLACKSTONE),
            COBBLED_DEEPSLATE = block(Blocks.COBBLED_DEEPSLATE), POLISHED_DEEPSLATE = block(Blocks.POLISHED_DEEPSLATE),
            TUFF = block(Blocks.TUFF), POLISHED_TUFF = block(Blocks.POLISHED_TUFF),
            SCULK_SHRIEKER = block(Blocks.SCULK_SHRIEKER), BELL = block(Blocks.BELL), BARREL = block(Blocks.BARREL),
            BREWING_STAND = block(Blocks.BREWING_STAND), CARTOGRAPHY_TABLE = block(Blocks.CARTOGRAPHY_TABLE),
            CAULDRON = block(Blocks.CAULDRON), COMPOSTER = block(Blocks.COMPOSTER),
            FLETCHING_TABLE = block(Blocks.FLETCHING_TABLE), LECTERN = block(Blocks.LECTERN), LOOM = block(Blocks.LOOM),
            SMITHING_TABLE = block(Blocks.SMITHING_TABLE), STONECUTTER = block(Blocks.STONECUTTER),
            WHITE_CONCRETE = block(Blocks.WHITE_CONCRETE), QUARTZ_BLOCK = block(Blocks.QUARTZ_BLOCK),
            CAMPFIRE = block(Blocks.CAMPFIRE), LANTERN = block(Blocks.LANTERN), RABBIT_STEW = item("rabbit_stew", ONE),
            WHITE_BED = block(Blocks.WHITE_BED, ONE),
            ORANGE_BED = block(Blocks.ORANGE_BED, ONE), MAGENTA_BED = block(Blocks.MAGENTA_BED, ONE),
            LIGHT_BLUE_BED = block(Blocks.LIGHT_BLUE_BED, ONE), YELLOW_BED = block(Blocks.YELLOW_BED, ONE),
            LIME_BED = block(Blocks.LIME_BED, ONE), PINK_BED = block(Blocks.PINK_BED, ONE),
            GRAY_BED = block(Blocks.GRAY_BED, ONE), LIGHT_GRAY_BED = block(Blocks.LIGHT_GRAY_BED, ONE),
            CYAN_BED = block(Blocks.CYAN_BED, ONE), PURPLE_BED = block(Blocks.PURPLE_BED, ONE),
            BLUE_BED = block(Blocks.BLUE_BED, ONE), BROWN_BED = block(Blocks.BROWN_BED, ONE),
            GREEN_BED = block(Blocks.GREEN_BED, ONE), RED_BED = block(Blocks.RED_BED, ONE),
            BLACK_BED = block(Blocks.BLACK_BED, ONE), DECORATED_POT = block(Blocks.DECORATED_POT, ONE),
            SKELETON_SKULL = block(Blocks.SKELETON_SKULL, p -> p.rarity(Rarity.UNCOMMON)),
            SNIFFER_EGG = block(Blocks.SNIFFER_EGG, p -> p.rarity(Rarity.UNCOMMON)), APPLE = item("apple"),
            ARROW = item("arrow"), BEEF = item("beef"), BEETROOT = item("beetroot"), BONE = item("bone"),
            BREAD = item("bread"), BREEZE_ROD = item("breeze_rod"), BRICK = item("brick"), BROWN_DYE = item("brown_dye"),
            CARROT = item("carrot"), CHICKEN = item("chicken"), CLAY_BALL = item("clay_ball"), CLOCK = item("clock"),
            COAL = item("coal"), COD = item("cod"), COOKED_CHICKEN = item("cooked_chicken"),
            COOKED_COD = item("cooked_cod"), COOKED_PORKCHOP = item("cooked_porkchop"), COPPER_INGOT = item("copper_ingot"),
            COPPER_NUGGET = item("copper_nugget"), DIAMOND = item("diamond"), EMERALD = item("emerald"),
            FEATHER = item("feather"), FIRE_CHARGE = item("fire_charge"), FLINT = item("flint"),
            GLASS_BOTTLE = item("glass_bottle"), GLOWSTONE_DUST = item("glowstone_dust"),
            GLOW_BERRIES = item("glow_berries"), GLOW_INK_SAC = item("glow_ink_sac"), GOLDEN_CARROT = item("golden_carrot"),
            GOLD_INGOT = item("gold_ingot"), GOLD_NUGGET = item("gold_nugget"), GUNPOWDER = item("gunpowder"),
            INK_SAC = item("ink_sac"), IRON_INGOT = item("iron_ingot"), IRON_NUGGET = item("iron_nugget"),
            LAPIS_LAZULI = item("lapis_lazuli"), LEATHER = item("leather"), MUTTON = item("mutton"),
            NETHERITE_INGOT = item("netherite_ingot"), NETHER_WART = item("nether_wart"), PAPER = item("paper"),
            PHANTOM_MEMBRANE = item("phantom_membrane"), PORKCHOP = item("porkchop"), POTATO = item("potato"),
            PUFFERFISH = item("pufferfish"), QUARTZ = item("quartz"), RABBIT = item("rabbit"),
            RABBIT_FOOT = item("rabbit_foot"), RABBIT_HIDE = item("rabbit_hide"), REDSTONE = item("redstone"),
            RESIN_CLUMP = item("resin_clump"), ROTTEN_FLESH = item("rotten_flesh"), SALMON = item("salmon"),
            SLIME_BALL = item("slime_ball"), SPIDER_EYE = item("spider_eye"), STICK = item("stick"),
            STRING = item("string"), SWEET_BERRIES = item("sweet_berries"), TRIPWIRE_HOOK = item("tripwire_hook"),
            TROPICAL_FISH = item("tropical_fish"), TURTLE_SCUTE = item("turtle_scute"), WHEAT = item("wheat"),
            ANGLER_POTTERY_SHERD = item("angler_pottery_sherd"), ARCHER_POTTERY_SHERD = item("archer_pottery_sherd"),
            ARMS_UP_POTTERY_SHERD = item("arms_up_pottery_sherd"), BLADE_POTTERY_SHERD = item("blade_pottery_sherd"),
            BREWER_POTTERY_SHERD = item("brewer_pottery_sherd"), BURN_POTTERY_SHERD = item("burn_pottery_sherd"),
            DANGER_POTTERY_SHERD = item("danger_pottery_sherd"), EXPLORER_POTTERY_SHERD = item("explorer_pottery_sherd"),
            FLOW_POTTERY_SHERD = item("flow_pottery_sherd"), FRIEND_POTTERY_SHERD = item("friend_pottery_sherd"),
            GUSTER_POTTERY_SHERD = item("guster_pottery_sherd"),
            HEARTBREAK_POTTERY_SHERD = item("heartbreak_pottery_sherd"), HEART_POTTERY_SHERD = item("heart_pottery_sherd"),
            HOWL_POTTERY_SHERD = item("howl_pottery_sherd"), MINER_POTTERY_SHERD = item("miner_pottery_sherd"),
            MOURNER_POTTERY_SHERD = item("mourner_pottery_sherd"), PLENTY_POTTERY_SHERD = item("plenty_pottery_sherd"),
            PRIZE_POTTERY_SHERD = item("prize_pottery_sherd"), SCRAPE_POTTERY_SHERD = item("scrape_pottery_sherd"),
            SHEAF_POTTERY_SHERD = item("sheaf_pottery_sherd"), SHELTER_POTTERY_SHERD = item("shelter_pottery_sherd"),
            SKULL_POTTERY_SHERD = item("skull_pottery_sherd"), SNORT_POTTERY_SHERD = item("snort_pottery_sherd"),
            BOLT_ARMOR_TRIM_SMITHING_TEMPLATE = item("bolt_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            COAST_ARMOR_TRIM_SMITHING_TEMPLATE = item("coast_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            DUNE_ARMOR_TRIM_SMITHING_TEMPLATE = item("dune_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            FLOW_ARMOR_TRIM_SMITHING_TEMPLATE = item("flow_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            HOST_ARMOR_TRIM_SMITHING_TEMPLATE = item("host_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            RAISER_ARMOR_TRIM_SMITHING_TEMPLATE = item("raiser_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            RIB_ARMOR_TRIM_SMITHING_TEMPLATE = item("rib_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            SENTRY_ARMOR_TRIM_SMITHING_TEMPLATE = item("sentry_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            SHAPER_ARMOR_TRIM_SMITHING_TEMPLATE = item("shaper_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            SNOUT_ARMOR_TRIM_SMITHING_TEMPLATE = item("snout_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            TIDE_ARMOR_TRIM_SMITHING_TEMPLATE = item("tide_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            WAYFINDER_ARMOR_TRIM_SMITHING_TEMPLATE = item("wayfinder_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            WILD_ARMOR_TRIM_SMITHING_TEMPLATE = item("wild_armor_trim_smithing_template", p -> p.rarity(Rarity.UNCOMMON)),
            EYE_ARMOR_TRIM_SMITHING_TEMPLATE = item("eye_armor_trim_smithing_template", p -> p.rarity(Rarity.RARE)),
            SPIRE_ARMOR_TRIM_SMITHING_TEMPLATE = item("spire_armor_trim_smithing_template", p -> p.rarity(Rarity.RARE)),
            VEX_ARMOR_TRIM_SMITHING_TEMPLATE = item("vex_armor_trim_smithing_template", p -> p.rarity(Rarity.RARE)),
            WARD_ARMOR_TRIM_SMITHING_TEMPLATE = item("ward_armor_trim_smithing_template", p -> p.rarity(Rarity.RARE)),
            SILENCE_ARMOR_TRIM_SMITHING_TEMPLATE = item("silence_armor_trim_smithing_template", p -> p.rarity(Rarity.EPIC)),
            EXPERIENCE_BOTTLE = item("experience_bottle", p -> p.rarity(Rarity.UNCOMMON)),
            HEART_OF_THE_SEA = item("heart_of_the_sea", p -> p.rarity(Rarity.UNCOMMON)),
            DISC_FRAGMENT_5 = item("disc_fragment_5", p -> p.rarity(Rarity.UNCOMMON)),
            RECOVERY_COMPASS = item("recovery_compass", p -> p.rarity(Rarity.UNCOMMON)),
            GOLDEN_APPLE = item("golden_apple", p -> p.rarity(Rarity.RARE)),
            ENCHANTED_GOLDEN_APPLE = item("enchanted_golden_apple", p -> p.rarity(Rarity.EPIC)),
            BOOK = item("book", p -> p.enchantable(1)), WRITABLE_BOOK = item("writable_book", ONE),
            ENCHANTED_BOOK = item("enchanted_book", p -> p.stacksTo(1).rarity(Rarity.UNCOMMON)),
            SADDLE = item("saddle", ONE), LEATHER_HORSE_ARMOR = item("leather_horse_armor", ONE),
            WATER_BUCKET = item("water_bucket", ONE), LAVA_BUCKET = item("lava_bucket", ONE),
            POWDER_SNOW_BUCKET = item("powder_snow_bucket", ONE), COD_BUCKET = item("cod_bucket", ONE),
            BRUSH = item("brush", p -> p.durability(64)),
            SHIELD = item("shield", p -> p.durability(336).repairable(ItemTags.WOODEN_TOOL_MATERIALS)),
            MACE = item("mace", p -> p.rarity(Rarity.EPIC).durability(500).enchantable(15).repairable(BREEZE_ROD).attributes(5.0F, -3.4F)),
            WOODEN_SHOVEL = item("wooden_shovel", p -> p.shovel(ToolMaterial.WOOD, 1.5F, -3.0F)),
            IRON_SWORD = item("iron_sword", p -> p.sword(ToolMaterial.IRON, 3.0F, -2.4F)),
            IRON_AXE = item("iron_axe", p -> p.axe(ToolMaterial.IRON, 6.0F, -3.1F)),
            DIAMOND_SWORD = item("diamond_sword", p -> p.sword(ToolMaterial.DIAMOND, 3.0F, -2.4F)),
            DIAMOND_SHOVEL = item("diamond_shovel", p -> p.shovel(ToolMaterial.DIAMOND, 1.5F, -3.0F)),
            DIAMOND_PICKAXE = item("diamond_pickaxe", p -> p.pickaxe(ToolMaterial.DIAMOND, 1.0F, -2.8F)),
            DIAMOND_AXE = item("diamond_axe", p -> p.axe(ToolMaterial.DIAMOND, 5.0F, -3.0F)),
            LEATHER_HELMET = armor("leather_helmet", 55, 15, ItemTags.REPAIRS_LEATHER_ARMOR),
            LEATHER_CHESTPLATE = armor("leather_chestplate", 80, 15, ItemTags.REPAIRS_LEATHER_ARMOR),
            LEATHER_LEGGINGS = armor("leather_leggings", 75, 15, ItemTags.REPAIRS_LEATHER_ARMOR),
            LEATHER_BOOTS = armor("leather_boots", 65, 15, ItemTags.REPAIRS_LEATHER_ARMOR),
            DIAMOND_HELMET = armor("diamond_helmet", 363, 10, ItemTags.REPAIRS_DIAMOND_ARMOR),
            DIAMOND_CHESTPLATE = armor("diamond_chestplate", 528, 10, ItemTags.REPAIRS_DIAMOND_ARMOR),
            DIAMOND_LEGGINGS = armor("diamond_leggings", 495, 10, ItemTags.REPAIRS_DIAMOND_ARMOR),
            DIAMOND_BOOTS = armor("diamond_boots", 429, 10, ItemTags.REPAIRS_DIAMOND_ARMOR),
            MUSIC_DISC_11 = disc("music_disc_11", "11"), MUSIC_DISC_13 = disc("music_disc_13", "13"),
            MUSIC_DISC_BLOCKS = disc("music_disc_blocks", "blocks"), MUSIC_DISC_CAT = disc("music_disc_cat", "cat"),
            MUSIC_DISC_CHIRP = disc("music_disc_chirp", "chirp"), MUSIC_DISC_FAR = disc("music_disc_far", "far"),
            MUSIC_DISC_MALL = disc("music_disc_mall", "mall"), MUSIC_DISC_MELLOHI = disc("music_disc_mellohi", "mellohi"),
            MUSIC_DISC_STAL = disc("music_disc_stal", "stal"), MUSIC_DISC_STRAD = disc("music_disc_strad", "strad"),
            MUSIC_DISC_WAIT = disc("music_disc_wait", "wait"), MUSIC_DISC_WARD = disc("music_disc_ward", "ward"),
            BUNDLE = item("bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            WHITE_BUNDLE = item("white_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            ORANGE_BUNDLE = item("orange_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            MAGENTA_BUNDLE = item("magenta_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            LIGHT_BLUE_BUNDLE = item("light_blue_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            YELLOW_BUNDLE = item("yellow_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            LIME_BUNDLE = item("lime_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            PINK_BUNDLE = item("pink_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            GRAY_BUNDLE = item("gray_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            LIGHT_GRAY_BUNDLE = item("light_gray_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            CYAN_BUNDLE = item("cyan_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            PURPLE_BUNDLE = item("purple_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            BLUE_BUNDLE = item("blue_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            BROWN_BUNDLE = item("brown_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            GREEN_BUNDLE = item("green_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            RED_BUNDLE = item("red_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)),
            BLACK_BUNDLE = item("black_bundle", p -> p.stacksTo(1).component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY));

    private static Item item(String id) {
        return item(id, p -> p);
    }

    private static Item item(String id, UnaryOperator<Item.Properties> properties) {
        return register(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(id)), Item::new, properties);
    }

    private static Item block(Block block) {
        return block(block, p -> p);
    }

    private static Item block(Block block, UnaryOperator<Item.Properties> properties) {
        return register(ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block)), p -> new BlockItem(block, p), properties);
    }

    private static Item disc(String id, String song) {
        return item(id, p -> p.stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.withDefaultNamespace(song))));
    }

    /**
     * Armor gets only durability, enchantability and a repair tag. With no armor or toughness
     * attribute modifiers and no equippable component, it gives no protection and cannot be worn,
     * unlike Minecraft's armor.
     */
    private static Item armor(String id, int durability, int enchantability, TagKey<Item> repair) {
        return item(id, p -> p.durability(durability).enchantable(enchantability).repairable(repair));
    }

    private static Item register(ResourceKey<Item> key, Function<Item.Properties, Item> factory, UnaryOperator<Item.Properties> properties) {
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.apply(new Item.Properties().setId(key))));
    }
}
