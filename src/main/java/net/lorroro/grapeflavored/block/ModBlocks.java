/*
 * Declares the mod's blocks in a deferred register, each built from a full copy of a vanilla
 * block's properties, and adds a block item of the same id to ModItems.ITEMS for each one. The
 * static fields call registerBlock as the class initializes, so every entry exists before register
 * attaches BLOCKS to the bus. Nothing is built until the block registry fills: then each supplier
 * constructs its block, and the item supplier later reads it back through get().
 */
package net.lorroro.grapeflavored.block;

import java.util.function.Function;

import net.lorroro.grapeflavored.block.custom.ModHyperEnchantingTableBlock;
import net.lorroro.grapeflavored.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.BlastFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks, each registered with its block item in ModItems.ITEMS.
 */
public class ModBlocks {
    /**
     * The literal equals GrapeFlavored.MOD_ID, and ModItems.ITEMS gets the same paths, so each
     * block and its block item share one id.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "grape_flavored");

    /**
     * Plain blocks: their enchanting power comes from the enchantment_power_provider tag given in
     * ModBlockTagProvider.
     */
    public static final RegistryObject<Block> ENCHANTED_BOOKSHELF = registerBlock("enchanted_bookshelf", Block::new, Blocks.BOOKSHELF);
    public static final RegistryObject<Block> CATALYZED_ENCHANTED_BOOKSHELF = registerBlock("catalyzed_enchanted_bookshelf", Block::new, Blocks.BOOKSHELF);
    /**
     * The only block here with its own class; ModBlockEntities binds HYPER_ENCHANTING_TABLE_BE to
     * it.
     */
    public static final RegistryObject<Block> HYPER_ENCHANTING_TABLE = registerBlock("hyper_enchanting_table", ModHyperEnchantingTableBlock::new, Blocks.ENCHANTING_TABLE);

    /**
     * These reuse vanilla block classes with the matching vanilla block's properties; in this
     * class, only the id sets them apart from the vanilla blocks.
     */
    public static final RegistryObject<Block> DEEPSLATE_FURNACE = registerBlock("deepslate_furnace", FurnaceBlock::new, Blocks.FURNACE);
    public static final RegistryObject<Block> BLACKSTONE_FURNACE = registerBlock("blackstone_furnace", FurnaceBlock::new, Blocks.FURNACE);
    public static final RegistryObject<Block> SOUL_FURNACE = registerBlock("soul_furnace", FurnaceBlock::new, Blocks.FURNACE);
    public static final RegistryObject<Block> SOUL_DEEPSLATE_FURNACE = registerBlock("soul_deepslate_furnace", FurnaceBlock::new, Blocks.FURNACE);
    public static final RegistryObject<Block> SOUL_BLACKSTONE_FURNACE = registerBlock("soul_blackstone_furnace", FurnaceBlock::new, Blocks.FURNACE);
    public static final RegistryObject<Block> SOUL_BLAST_FURNACE = registerBlock("soul_blast_furnace", BlastFurnaceBlock::new, Blocks.BLAST_FURNACE);
    public static final RegistryObject<Block> SOUL_SMOKER = registerBlock("soul_smoker", SmokerBlock::new, Blocks.SMOKER);
    public static final RegistryObject<Block> NETHERITE_ANVIL = registerBlock("netherite_anvil", AnvilBlock::new, Blocks.ANVIL);
    /**
     * A plain Block: it copies the grindstone's properties but has none of GrindstoneBlock's
     * behavior, unlike VanillaBlocks.GRINDSTONE.
     */
    public static final RegistryObject<Block> BLOCKED_GRINDSTONE = registerBlock("blocked_grindstone", Block::new, Blocks.GRINDSTONE);
    public static final RegistryObject<Block> PRISMATIC_CONCRETE = registerBlock("prismatic_concrete", Block::new, Blocks.WHITE_CONCRETE);

    /**
     * Registers the block with the properties of a vanilla block, and a block item of the same id.
     */
    private static RegistryObject<Block> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends Block> factory, Block copyOf) {
        // The properties are copied inside the supplier, so copyOf is read only when the registry
        // fills; setId gives them this register's key for name, which the block needs before it is
        // constructed.
        RegistryObject<Block> block = BLOCKS.register(name, () -> factory.apply(BlockBehaviour.Properties.ofFullCopy(copyOf).setId(BLOCKS.key(name))));
        // The item supplier runs when items register, after blocks, so block.get() returns the
        // built block; the item uses ModItems' own key for the same path.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().setId(ModItems.ITEMS.key(name))));
        return block;
    }

    /**
     * Must run during mod construction, so the register joins the bus before the block registry
     * fills.
     */
    public static void register(BusGroup eventBus) {
        BLOCKS.register(eventBus);
    }
}
