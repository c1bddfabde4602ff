/*
 * Defines one creative-mode tab in the grape_flavored namespace through a DeferredRegister.
 * register must hook it to the mod bus before the registry event, which then runs the tab's
 * supplier. The tab's icon and contents come from RegistryObject lookups into ModBlocks and
 * ModItems, so those objects must already be registered when the tab is built or displayed. The
 * tab lists entries in the order they are accepted: enchanting blocks, furnace-type blocks, anvil
 * and concrete, music discs, then tools and bundles.
 */
package net.lorroro.grapeflavored.item;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    /**
     * The namespace here and the registry name below form the tab's id,
     * grape_flavored:grape_flavored.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "grape_flavored");

    /**
     * The supplier runs only when the registry event fires, so nothing in ModBlocks or ModItems is
     * resolved at class load.
     */
    public static final RegistryObject<CreativeModeTab> GRAPE_FLAVORED_TAB = CREATIVE_MODE_TABS.register("grape_flavored", () -> {
        // The icon is also a supplier, so the block item stack is made only when the tab is drawn.
        return CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.HYPER_ENCHANTING_TABLE.get()))
                .title(Component.translatable("creativetab.grape_flavored"))
                .displayItems((pParameters, pOutput) -> {
                    // Block entries are accepted as their block items.
                    pOutput.accept(ModBlocks.ENCHANTED_BOOKSHELF.get());
                    pOutput.accept(ModBlocks.CATALYZED_ENCHANTED_BOOKSHELF.get());
                    pOutput.accept(ModBlocks.HYPER_ENCHANTING_TABLE.get());

                    // The vanilla tab builder rejects an item stack accepted twice, so each entry
                    // in this list has to be distinct.
                    pOutput.accept(ModBlocks.DEEPSLATE_FURNACE.get());
                    pOutput.accept(ModBlocks.BLACKSTONE_FURNACE.get());
                    pOutput.accept(ModBlocks.SOUL_FURNACE.get());
                    pOutput.accept(ModBlocks.SOUL_DEEPSLATE_FURNACE.get());
                    pOutput.accept(ModBlocks.SOUL_BLACKSTONE_FURNACE.get());
                    pOutput.accept(ModBlocks.SOUL_BLAST_FURNACE.get());
                    pOutput.accept(ModBlocks.SOUL_SMOKER.get());
                    pOutput.accept(ModBlocks.NETHERITE_ANVIL.get());
                    pOutput.accept(ModBlocks.PRISMATIC_CONCRETE.get());

                    // Disc entries appear in this order in the tab. DE_ROQUETES_VINC,
                    // COMO_TE_ATREVES, GIORNOS_THEME and GALAXY_HAMMER from ModItems are not
                    // accepted here, so they do not show in this tab.
                    pOutput.accept(ModItems.MUSIC_DISC_ABANDON_SHIP.get());
                    pOutput.accept(ModItems.MUSIC_DISC_UNA_BALA.get());
                    pOutput.accept(ModItems.MUSIC_DISC_CANT_STOP.get());
                    pOutput.accept(ModItems.MUSIC_DISC_ELEVATOR_MUSIC.get());
                    pOutput.accept(ModItems.MUSIC_DISC_ALL_THE_THINGS_SHE_SAID.get());
                    pOutput.accept(ModItems.MUSIC_DISC_TROPICALA.get());
                    pOutput.accept(ModItems.MUSIC_DISC_UNDEAD.get());
                    pOutput.accept(ModItems.MUSIC_DISC_VOYAGE.get());
                    pOutput.accept(ModItems.MUSIC_DISC_BONUS_LEVEL.get());
                    pOutput.accept(ModItems.MUSIC_DISC_BREEZE.get());
                    pOutput.accept(ModItems.MUSIC_DISC_BELOW.get());
                    pOutput.accept(ModItems.MUSIC_DISC_NO_ESCAPE.get());
                    pOutput.accept(ModItems.MUSIC_DISC_SNOWSTORM.get());
                    pOutput.accept(ModItems.MUSIC_DISC_TIME.get());
                    pOutput.accept(ModItems.MUSIC_DISC_WARDEN_RUN.get());
                    pOutput.accept(ModItems.MUSIC_DISC_WHISPERING_WOODS.get());
                    pOutput.accept(ModItems.MUSIC_DISC_BEGINNING.get());
                    pOutput.accept(ModItems.MUSIC_DISC_NEW_WORLD.get());
                    pOutput.accept(ModItems.MUSIC_DISC_MINECRAFT.get());
                    pOutput.accept(ModItems.BLANK_MUSIC_DISC.get());

                    // Tools and the three bundle tiers come last in the tab.
                    pOutput.accept(ModItems.BUTCHERS_SWORD.get());
                    pOutput.accept(ModItems.TOOLSMITHS_SECRET.get());
                    pOutput.accept(ModItems.WEAPONSMITHS_CLUB.get());
                    pOutput.accept(ModItems.MYSTERIOUS_BUNDLE.get());
                    pOutput.accept(ModItems.RARE_MYSTERIOUS_BUNDLE.get());
                    pOutput.accept(ModItems.EPIC_MYSTERIOUS_BUNDLE.get());
                })
                .build();
    });
    /**
     * Must be given the mod bus during setup; otherwise the tab is never registered and
     * GRAPE_FLAVORED_TAB cannot resolve.
     */
    public static void register(BusGroup eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
