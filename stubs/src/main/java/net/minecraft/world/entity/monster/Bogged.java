// Stand-in for Minecraft's Bogged: a skeleton kind.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Extends Mob here; in the game, AbstractSkeleton.
 */
public class Bogged extends Mob {
    public Bogged(EntityType<? extends Bogged> type, Level level) {
        super(type, level);
    }
}
