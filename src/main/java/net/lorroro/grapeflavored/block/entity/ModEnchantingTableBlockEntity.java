package net.lorroro.grapeflavored.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the floating book's state for the renderer; the client ticker animates it.
 */
public class ModEnchantingTableBlockEntity extends BlockEntity {
    /**
     * One random source is shared by every table.
     */
    private static final RandomSource RANDOM = RandomSource.create();
    /**
     * Set by the table block after each use: true after an enchant, false after a refusal. While set,
     * the next tick shuts the book completely.
     */
    private static boolean closeBook;
    public int time;
    public float flip;
    public float oFlip;
    public float flipT;
    public float flipA;
    public float open;
    public float oOpen;
    public float rot;
    public float oRot;
    public float tRot;

    /**
     * Always of MOD_ENCHANTING_TABLE_BE. Subclasses pass their own type through the protected
     * constructor.
     */
    public ModEnchantingTableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MOD_ENCHANTING_TABLE_BE.get(), pos, state);
    }

    protected ModEnchantingTableBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * The flag is static, so every table of both kinds shares it. The first table to tick after it
     * is set clears it.
     */
    public static void fullBookClosure(boolean close) {
        closeBook = close;
    }

    public static void modBookAnimationTick(Level level, BlockPos pos, BlockState state, ModEnchantingTableBlockEntity entity) {
        // The previous values let the renderer blend between ticks.
        entity.oOpen = entity.open;
        entity.oRot = entity.rot;
        // Finds the nearest player within 3 blocks of the block's centre.
        Player player = level.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 3.0, false);
        if (player != null) {
            // Opens toward the player, and now and then picks a new page to turn to.
            entity.tRot = (float) Math.atan2(player.getZ() - (pos.getZ() + 0.5), player.getX() - (pos.getX() + 0.5));
            entity.open += 0.1F;
            // While the book is less than half open, a new page target is chosen every tick. After
            // that the odds are 1 in 40.
            if (entity.open < 0.5F || RANDOM.nextInt(40) == 0) {
                float target = entity.flipT;
                do {
                    // Steps run from -3 to 3. A zero step is drawn again, so the target always
                    // moves.
                    entity.flipT += RANDOM.nextInt(4) - RANDOM.nextInt(4);
                } while (target == entity.flipT);
            }
        } else {
            // Idles: closes and slowly spins.
            entity.tRot += 0.02F;
            entity.open -= 0.1F;
        }
        entity.open = Mth.clamp(entity.open, 0.0F, 1.0F);
        // Checked after the clamp, so the book is forced fully shut for this tick.
        if (closeBook) {
            entity.open = 0.0F;
            closeBook = false;
        }

        // Turns the short way toward the target angle.
        float diff = entity.tRot - entity.rot;
        // Wraps the difference into [-π, π). A difference of 4 becomes about -2.28, so the book
        // turns the other way. Each tick covers 40% of what remains.
        while (diff >= (float) Math.PI) {
            diff -= (float) (Math.PI * 2);
        }
        while (diff < (float) -Math.PI) {
            diff += (float) (Math.PI * 2);
        }
        entity.rot += diff * 0.4F;
        entity.time++;

        // Pages flip toward flipT with a damped speed.
        entity.oFlip = entity.flip;
        // Page speed is capped at 0.2 per tick. A gap of 3 pages gives 1.2, which is cut to 0.2.
        // The actual speed then moves 90% of the way toward it each tick.
        float speed = Mth.clamp((entity.flipT - entity.flip) * 0.4F, -0.2F, 0.2F);
        entity.flipA += (speed - entity.flipA) * 0.9F;
        entity.flip += entity.flipA;
    }
}
