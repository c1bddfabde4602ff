// Stand-in for Minecraft's Slime: size (health is size squared) and the squish the renderer reads.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public float squish;
    public float oSquish;
    private int size;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
        setSize(1);
    }

    public int getSize() { return size; }

    /**
     * Unclamped here; the game keeps size within 1 to 127.
     */
    public void setSize(int size) {
        this.size = size;
        maxHealth = size * size;
        setHealth(maxHealth);
    }

    @Override
    public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
