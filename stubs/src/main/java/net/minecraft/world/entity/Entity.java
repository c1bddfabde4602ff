// Stand-in for Minecraft's Entity: position, name and flags, and a record of damage taken.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random = RandomSource.create();
    private double x, y, z;
    private float yRot, xRot;
    public int tickCount;
    @Nullable private Component customName;
    private boolean invisible;
    private boolean glowing;
    // Every hurt() that went through: source and amount.
    public final List<Damage> damageTaken = new ArrayList<>();

    public record Damage(DamageSource source, float amount) {
    }

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double ox, double oy, double oz) {
        return position().distanceToSqr(ox, oy, oz);
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }

    // The entity's "up" direction: its view direction turned 90 degrees up.
    public Vec3 getUpVector(float partialTick) {
        float pitch = (xRot - 90.0F) * Mth.PI / 180.0F;
        float yaw = -yRot * Mth.PI / 180.0F;
        float cosPitch = Mth.cos(pitch);
        return new Vec3(Mth.sin(yaw) * cosPitch, -Mth.sin(pitch), Mth.cos(yaw) * cosPitch);
    }

    @Nullable
    public Component getCustomName() { return customName; }
    public void setCustomName(@Nullable Component name) { this.customName = name; }
    public boolean hasCustomName() { return customName != null; }

    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isCurrentlyGlowing() { return glowing; }
    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }

    public DamageSources damageSources() { return level.damageSources(); }

    /**
     * Always false in this stub. The game's check reads the invulnerable flag, whether the entity
     * is removed, and fire immunity.
     */
    public boolean isInvulnerableTo(DamageSource source) { return false; }

    // Records the damage and applies it; false when the entity is immune.
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        damageTaken.add(new Damage(source, amount));
        actuallyHurt(source, amount);
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
    }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    /**
     * The sound always plays here. The game's Entity skips it when the entity is silent.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    public void playSound(SoundEvent sound) {
        playSound(sound, 1.0F, 1.0F);
    }
}
