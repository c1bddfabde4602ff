/*
 * Overrides two vanilla ids. The deferred register uses the minecraft namespace, so its grindstone
 * and enchanting_table entries replace the vanilla blocks at those ids. The static block adds
 * matching block items to VanillaItems.ITEMS, so those items place the new blocks. Both blocks
 * copy the vanilla block's full properties.
 */
package net.lorroro.grapeflavored.block;

import net.lorroro.grapeflavored.block.custom.ModEnchantingTableBlock;
import net.lorroro.grapeflavored.item.VanillaItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GrindstoneBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Register bound to the "minecraft" namespace: these blocks take the place of the vanilla ones, and
 * their items in VanillaItems place them.
 */
public class VanillaBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "minecraft");

    /**
     * A real GrindstoneBlock, so the replaced block keeps the grindstone's behavior, unlike
     * ModBlocks.BLOCKED_GRINDSTONE.
     */
    public static final RegistryObject<Block> GRINDSTONE = BLOCKS.register("grindstone",
            () -> new GrindstoneBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.GRINDSTONE).setId(BLOCKS.key("grindstone"))));
    /**
     * ModBlockEntities binds MOD_ENCHANTING_TABLE_BE to this block, so its book has state to
     * animate.
     */
    public static final RegistryObject<Block> ENCHANTING_TABLE = BLOCKS.register("enchanting_table",
            () -> new ModEnchantingTableBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.ENCHANTING_TABLE).setId(BLOCKS.key("enchanting_table"))));

    static {
        // Runs when the class initializes, no later than the register call in the mod constructor,
        // so both item entries exist before the item registry fills.
        VanillaItems.ITEMS.register("grindstone", () -> new BlockItem(GRINDSTONE.get(), new Item.Properties().setId(VanillaItems.ITEMS.key("grindstone"))));
        VanillaItems.ITEMS.register("enchanting_table", () -> new BlockItem(ENCHANTING_TABLE.get(), new Item.Properties().setId(VanillaItems.ITEMS.key("enchanting_table"))));
    }

    public static void register(BusGroup eventBus) {
        BLOCKS.register(eventBus);
    }
}
