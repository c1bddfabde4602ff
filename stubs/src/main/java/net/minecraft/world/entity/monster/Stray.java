// Stand-in for Minecraft's Stray: a skeleton kind.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Extends Mob here; in the game, AbstractSkeleton.
 */
public class Stray extends Mob {
    public Stray(EntityType<? extends Stray> type, Level level) {
        super(type, level);
    }
}
