/*
 * Declares the mod's items in a DeferredRegister under grape_flavored. These are music discs bound
 * to jukebox songs, a blank disc, weapon and tool items with lore and fixed durability, and three
 * bundle tiers. Each entry is a supplier that builds its Item only when the registry event fires,
 * after register has attached ITEMS to the mod bus. The RegistryObject fields then resolve to
 * those instances, and ModCreativeModTabs reads them. Every Properties chain ends with
 * setId(ITEMS.key(name)) using the same string as its register call.
 */
package net.lorroro.grapeflavored.item;

import java.util.List;

import net.lorroro.grapeflavored.item.custom.MysteriousBundle;
import net.lorroro.grapeflavored.item.custom.PickaxeShovelAxeTool;
import net.lorroro.grapeflavored.item.custom.UnenchantableItem;
import net.lorroro.grapeflavored.sound.ModJukeboxSongs;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemLore;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * ITEMS.key builds resource keys in this same namespace, which keeps each setId in line with
     * its registered name.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "grape_flavored");

    /**
     * Disc pattern used below: stack size 1, a rarity for the name colour, and jukeboxPlayable
     * linking the item to a song key from ModJukeboxSongs. setId must be set before the Item
     * constructor runs, and it fixes the description id and model path to this name.
     */
    public static final RegistryObject<Item> MUSIC_DISC_ABANDON_SHIP = ITEMS.register("music_disc_abandon_ship",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.ABANDON_SHIP).setId(ITEMS.key("music_disc_abandon_ship"))));
    public static final RegistryObject<Item> MUSIC_DISC_UNA_BALA = ITEMS.register("music_disc_una_bala",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.UNA_BALA).setId(ITEMS.key("music_disc_una_bala"))));
    public static final RegistryObject<Item> MUSIC_DISC_CANT_STOP = ITEMS.register("music_disc_cant_stop",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.CANT_STOP).setId(ITEMS.key("music_disc_cant_stop"))));
    public static final RegistryObject<Item> MUSIC_DISC_ELEVATOR_MUSIC = ITEMS.register("music_disc_elevator_music",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.ELEVATOR_MUSIC).setId(ITEMS.key("music_disc_elevator_music"))));
    public static final RegistryObject<Item> MUSIC_DISC_ALL_THE_THINGS_SHE_SAID = ITEMS.register("music_disc_all_the_things_she_said",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.ALL_THE_THINGS_SHE_SAID).setId(ITEMS.key("music_disc_all_the_things_she_said"))));
    public static final RegistryObject<Item> MUSIC_DISC_TROPICALA = ITEMS.register("music_disc_tropicala",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.TROPICALA).setId(ITEMS.key("music_disc_tropicala"))));

    /**
     * Same disc pattern; only the rarity and song key differ between entries.
     */
    public static final RegistryObject<Item> MUSIC_DISC_UNDEAD = ITEMS.register("music_disc_undead",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.UNDEAD).setId(ITEMS.key("music_disc_undead"))));
    public static final RegistryObject<Item> MUSIC_DISC_VOYAGE = ITEMS.register("music_disc_voyage",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.VOYAGE).setId(ITEMS.key("music_disc_voyage"))));
    public static final RegistryObject<Item> MUSIC_DISC_BONUS_LEVEL = ITEMS.register("music_disc_bonus_level",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.BONUS_LEVEL).setId(ITEMS.key("music_disc_bonus_level"))));
    public static final RegistryObject<Item> MUSIC_DISC_BREEZE = ITEMS.register("music_disc_breeze",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.BREEZE).setId(ITEMS.key("music_disc_breeze"))));
    public static final RegistryObject<Item> MUSIC_DISC_BELOW = ITEMS.register("music_disc_below",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.BELOW).setId(ITEMS.key("music_disc_below"))));
    public static final RegistryObject<Item> MUSIC_DISC_NO_ESCAPE = ITEMS.register("music_disc_no_escape",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.NO_ESCAPE).setId(ITEMS.key("music_disc_no_escape"))));
    public static final RegistryObject<Item> MUSIC_DISC_SNOWSTORM = ITEMS.register("music_disc_snowstorm",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.SNOWSTORM).setId(ITEMS.key("music_disc_snowstorm"))));
    public static final RegistryObject<Item> MUSIC_DISC_TIME = ITEMS.register("music_disc_time",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.TIME).setId(ITEMS.key("music_disc_time"))));
    /**
     * The path uses a hyphen where the others use underscores, which resource paths allow. The
     * model, texture and language entries for this item must use the same hyphenated name.
     */
    public static final RegistryObject<Item> MUSIC_DISC_WARDEN_RUN = ITEMS.register("music_disc_warden-run",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.WARDEN_RUN).setId(ITEMS.key("music_disc_warden-run"))));
    public static final RegistryObject<Item> MUSIC_DISC_WHISPERING_WOODS = ITEMS.register("music_disc_whispering_woods",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.WHISPERING_WOODS).setId(ITEMS.key("music_disc_whispering_woods"))));
    public static final RegistryObject<Item> MUSIC_DISC_BEGINNING = ITEMS.register("music_disc_beginning",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.BEGINNING).setId(ITEMS.key("music_disc_beginning"))));
    public static final RegistryObject<Item> MUSIC_DISC_NEW_WORLD = ITEMS.register("music_disc_new_world",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON).jukeboxPlayable(ModJukeboxSongs.NEW_WORLD).setId(ITEMS.key("music_disc_new_world"))));
    public static final RegistryObject<Item> MUSIC_DISC_MINECRAFT = ITEMS.register("music_disc_minecraft",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).jukeboxPlayable(ModJukeboxSongs.MINECRAFT).setId(ITEMS.key("music_disc_minecraft"))));

    /**
     * The field names drop the MUSIC_DISC_ prefix, but the registry names keep it. These three use
     * EPIC rarity.
     */
    public static final RegistryObject<Item> DE_ROQUETES_VINC = ITEMS.register("music_disc_de_roquetes_vinc",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).jukeboxPlayable(ModJukeboxSongs.DE_ROQUETES_VINC).setId(ITEMS.key("music_disc_de_roquetes_vinc"))));
    public static final RegistryObject<Item> COMO_TE_ATREVES = ITEMS.register("music_disc_como_te_atreves",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).jukeboxPlayable(ModJukeboxSongs.COMO_TE_ATREVES).setId(ITEMS.key("music_disc_como_te_atreves"))));
    public static final RegistryObject<Item> GIORNOS_THEME = ITEMS.register("music_disc_giornos_theme",
            () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).jukeboxPlayable(ModJukeboxSongs.GIORNOS_THEME).setId(ITEMS.key("music_disc_giornos_theme"))));

    /**
     * No rarity and no jukebox song are set, so this disc has the default rarity and cannot be
     * played.
     */
    public static final RegistryObject<Item> BLANK_MUSIC_DISC = ITEMS.register("blank_music_disc",
            () -> new Item(new Item.Properties().stacksTo(1).setId(ITEMS.key("blank_music_disc"))));
    /**
     * sword applies the iron material's attributes with the given damage and speed values. The
     * later durability call replaces the material's max damage with 500. The lore line is a
     * translation key shown in the tooltip.
     */
    public static final RegistryObject<Item> BUTCHERS_SWORD = ITEMS.register("butchers_sword",
            () -> new UnenchantableItem(new Item.Properties().sword(ToolMaterial.IRON, 5.0F, -3.0F).stacksTo(1).durability(500)
                    .component(DataComponents.LORE, new ItemLore(List.of(Component.translatable("item.description.butchers_sword"))))
                    .rarity(Rarity.UNCOMMON).setId(ITEMS.key("butchers_sword"))));
    /**
     * Built from axe properties on the diamond material, with durability overridden to 1812, and
     * wrapped in PickaxeShovelAxeTool instead of a plain Item.
     */
    public static final RegistryObject<Item> TOOLSMITHS_SECRET = ITEMS.register("toolsmiths_secret",
            () -> new PickaxeShovelAxeTool(new Item.Properties().axe(ToolMaterial.DIAMOND, 2.5F, -2.8F).stacksTo(1).durability(1812)
                    .component(DataComponents.LORE, new ItemLore(List.of(Component.translatable("item.description.toolsmiths_secret"))))
                    .rarity(Rarity.UNCOMMON).setId(ITEMS.key("toolsmiths_secret"))));
    /**
     * The attack speed value of -3.2 is lower than the butcher's sword's -3.0, paired with a
     * higher damage value of 11.0.
     */
    public static final RegistryObject<Item> WEAPONSMITHS_CLUB = ITEMS.register("weaponsmiths_club",
            () -> new UnenchantableItem(new Item.Properties().sword(ToolMaterial.IRON, 11.0F, -3.2F).stacksTo(1).durability(852)
                    .component(DataComponents.LORE, new ItemLore(List.of(Component.translatable("item.description.weaponsmiths_club"))))
                    .rarity(Rarity.UNCOMMON).setId(ITEMS.key("weaponsmiths_club"))));
    /**
     * The lore here is a literal string with a leading section-sign formatting code, not a
     * translation key, so it does not change with the language setting.
     */
    public static final RegistryObject<Item> GALAXY_HAMMER = ITEMS.register("galaxy_hammer",
            () -> new UnenchantableItem(new Item.Properties().sword(ToolMaterial.NETHERITE, 20.0F, -2.8F).stacksTo(1).durability(65536)
                    .component(DataComponents.LORE, new ItemLore(List.of(Component.literal("§7Seams from another world..."))))
                    .rarity(Rarity.EPIC).setId(ITEMS.key("galaxy_hammer"))));

    /**
     * The second constructor argument is the tier string handed to MysteriousBundle. The common
     * tier sets no rarity and so keeps the default.
     */
    public static final RegistryObject<Item> MYSTERIOUS_BUNDLE = ITEMS.register("mysterious_bundle",
            () -> new MysteriousBundle(new Item.Properties().stacksTo(1).setId(ITEMS.key("mysterious_bundle")), "common"));
    public static final RegistryObject<Item> RARE_MYSTERIOUS_BUNDLE = ITEMS.register("rare_mysterious_bundle",
            () -> new MysteriousBundle(new Item.Properties().stacksTo(1).rarity(Rarity.RARE).setId(ITEMS.key("rare_mysterious_bundle")), "rare"));
    public static final RegistryObject<Item> EPIC_MYSTERIOUS_BUNDLE = ITEMS.register("epic_mysterious_bundle",
            () -> new MysteriousBundle(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).setId(ITEMS.key("epic_mysterious_bundle")), "epic"));

    /**
     * Has to run on the mod bus during setup, before registry events; otherwise every
     * RegistryObject here stays unresolved.
     */
    public static void register(BusGroup eventBus) {
        ITEMS.register(eventBus);
    }
}
