/*
 * Registers two block entity types, each bound to exactly one block: the enchanting table that
 * replaces the vanilla one, and the mod's hyper enchanting table. The suppliers read those blocks
 * with get(), so they work only once the block registers have filled, and register must attach
 * BLOCK_ENTITIES to the bus during mod construction.
 */
package net.lorroro.grapeflavored.block.entity;

import java.util.Set;

import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.VanillaBlocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "grape_flavored");

    /**
     * Bound to the enchanting table that VanillaBlocks puts in place of the vanilla one.
     */
    public static final RegistryObject<BlockEntityType<ModEnchantingTableBlockEntity>> MOD_ENCHANTING_TABLE_BE =
            BLOCK_ENTITIES.register("mod_enchanting_table_be",
                    () -> new BlockEntityType<>(ModEnchantingTableBlockEntity::new, Set.of(VanillaBlocks.ENCHANTING_TABLE.get())));

    /**
     * The hyper entity subclasses the enchanting table's entity and shares its book animation, yet
     * needs its own type, since a type is valid only for the blocks in its set.
     */
    public static final RegistryObject<BlockEntityType<ModHyperEnchantingTableBlockEntity>> HYPER_ENCHANTING_TABLE_BE =
            BLOCK_ENTITIES.register("hyper_enchanting_table_be",
                    () -> new BlockEntityType<>(ModHyperEnchantingTableBlockEntity::new, Set.of(ModBlocks.HYPER_ENCHANTING_TABLE.get())));

    public static void register(BusGroup eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
