/*
 * Boots the mod: the constructor takes the mod's bus group from the loading context and hands it
 * to each static register holder, so their deferred entries are created when the registries fill.
 * A nested client-only subscriber binds two renderers when the renderer registration event fires.
 * MOD_ID is the namespace the annotations here use, and it equals the literal the registers pass.
 */
package net.lorroro.grapeflavored;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.VanillaBlocks;
import net.lorroro.grapeflavored.block.entity.ModBlockEntities;
import net.lorroro.grapeflavored.block.entity.renderer.ModHyperEnchantTableRenderer;
import net.lorroro.grapeflavored.entity.CustomSlimeRenderer;
import net.lorroro.grapeflavored.item.ModCreativeModTabs;
import net.lorroro.grapeflavored.item.ModItems;
import net.lorroro.grapeflavored.item.VanillaItems;
import net.lorroro.grapeflavored.loot.ModLootModifiers;
import net.lorroro.grapeflavored.recipe.ModRecipes;
import net.lorroro.grapeflavored.sound.ModSounds;
import net.lorroro.grapeflavored.villager.ModVillagers;
import net.lorroro.grapeflavored.villager.VanillaVillagers;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start class: hooks every register onto the mod's bus group.
 */
@Mod(GrapeFlavored.MOD_ID)
public class GrapeFlavored {
    public static final String MOD_ID = "grape_flavored";

    public GrapeFlavored(FMLJavaModLoadingContext context) {
        // Each register call below only attaches a deferred register to this group; the entries
        // themselves are built later, when the registry events run.
        BusGroup modBusGroup = context.getModBusGroup();

        ModItems.register(modBusGroup);
        VanillaItems.register(modBusGroup);
        // ModBlocks' static fields, initialized by this call at the latest, also add a block item
        // per block to ModItems.ITEMS, which joined the bus just above.
        ModBlocks.register(modBusGroup);
        // Likewise, VanillaBlocks' static block adds its two block items to VanillaItems.ITEMS
        // when the class initializes.
        VanillaBlocks.register(modBusGroup);
        // The block entity suppliers read blocks from both block registers with get(), so they
        // rely on blocks being registered before block entity types.
        ModBlockEntities.register(modBusGroup);
        ModSounds.register(modBusGroup);
        ModCreativeModTabs.register(modBusGroup);
        ModLootModifiers.register(modBusGroup);
        ModRecipes.register(modBusGroup);
        ModVillagers.register(modBusGroup);
        VanillaVillagers.register(modBusGroup);
    }

    /**
     * Registered on the mod bus and only on the client, so the renderer classes are not loaded on
     * a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Bound to the vanilla slime type, so every slime draws with CustomSlimeRenderer in
            // place of its default renderer.
            event.registerEntityRenderer(EntityType.SLIME, CustomSlimeRenderer::new);
            // Only the hyper table's type gets a renderer here; get() reads the type, which is
            // registered by the time this event fires.
            event.registerBlockEntityRenderer(ModBlockEntities.HYPER_ENCHANTING_TABLE_BE.get(), ModHyperEnchantTableRenderer::new);
        }
    }
}
