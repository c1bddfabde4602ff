package net.lorroro.grapeflavored.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The hyper table's book: the same state and animation as the enchanting table's, under its own type.
 */
public class ModHyperEnchantingTableBlockEntity extends ModEnchantingTableBlockEntity {
    public ModHyperEnchantingTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HYPER_ENCHANTING_TABLE_BE.get(), pos, state);
    }

    /**
     * Sets the same static flag as the plain table, so a close requested here can be consumed by a
     * table of either kind.
     */
    public static void fullBookClosure(boolean close) {
        ModEnchantingTableBlockEntity.fullBookClosure(close);
    }

    public static void modHyperEnchantingBookAnimationTick(Level level, BlockPos pos, BlockState state, ModHyperEnchantingTableBlockEntity entity) {
        // Same animation; this method only gives the ticker a version typed to this entity.
        modBookAnimationTick(level, pos, state, entity);
    }
}
