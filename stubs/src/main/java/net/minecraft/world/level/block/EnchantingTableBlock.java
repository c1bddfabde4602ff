// Stand-in for Minecraft's EnchantingTableBlock: its bookshelf ring and shelf check.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;

/**
 * A plain Block here; the game's has a block entity.
 */
public class EnchantingTableBlock extends Block {
    // The 5x5 ring two blocks out, at the table's height and one above: 32 offsets.
    public static final List<BlockPos> BOOKSHELF_OFFSETS = BlockPos.betweenClosedStream(-2, 0, -2, 2, 1, 2)
            .filter(p -> Math.abs(p.getX()) == 2 || Math.abs(p.getZ()) == 2).map(BlockPos::immutable).toList();

    public EnchantingTableBlock(Properties properties) {
        super(properties);
    }

    // The offset block gives power and the block halfway to it lets power through.
    public static boolean isValidBookShelf(Level level, BlockPos table, BlockPos offset) {
        BlockPos shelf = table.offset(offset);
        return level.getBlockState(shelf).getEnchantPowerBonus(level, shelf) != 0
                && level.getBlockState(table.offset(offset.getX() / 2, offset.getY(), offset.getZ() / 2)).is(BlockTags.ENCHANTMENT_POWER_TRANSMITTER);
    }
}
