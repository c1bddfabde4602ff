// Stand-in for Minecraft's SkeletonHorse: a horse, so an Animal (15 health).
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class SkeletonHorse extends Animal {
    public SkeletonHorse(EntityType<? extends SkeletonHorse> type, Level level) {
        super(type, level);
        maxHealth = 15.0F;
        setHealth(maxHealth);
    }
}
