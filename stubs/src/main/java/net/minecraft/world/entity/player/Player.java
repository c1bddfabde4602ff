// Stand-in for Minecraft's Player: experience, game mode, and records of messages, stats, triggers, drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final String name;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    protected int enchantmentSeed;
    private int lastLevelUpTime;
    private boolean creative;
    // Ticks since the last attack; with the main-hand attack speed it gives the attack charge.
    public int attackStrengthTicker;
    public final List<Message> messages = new ArrayList<>();
    public final List<ResourceLocation> stats = new ArrayList<>();
    public final List<Trigger> triggers = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public record Message(Component message, boolean overlay) {
    }

    public record Trigger(ResourceLocation criterion, ItemStack item, int levels) {
    }

    // The player joins the level's player list.
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.enchantmentSeed = random.nextInt();
        level.addPlayer(this);
    }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    // Creative players build without using up items.
    public boolean hasInfiniteMaterials() { return creative; }

    /**
     * Creative alone decides here; in Minecraft, damage that bypasses invulnerability, such as
     * /kill, still hurts creative players.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) { return creative; }

    public int getEnchantmentSeed() { return enchantmentSeed; }

    // Points needed to go from the current level to the next.
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) return 112 + (experienceLevel - 30) * 9;
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    public void giveExperiencePoints(int points) {
        totalExperience += points;
        experienceProgress += (float) points / getXpNeededForNextLevel();
        while (experienceProgress >= 1.0F) {
            float leftover = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            experienceProgress = leftover / getXpNeededForNextLevel();
        }
    }

    // Every fifth level gained plays the level-up sound (at most once per 100 ticks).
    public void giveExperienceLevels(int levels) {
        // Levels can go below zero here; Minecraft resets level, progress and total to zero when
        // they would.
        experienceLevel += levels;
        if (levels > 0 && experienceLevel % 5 == 0 && lastLevelUpTime < tickCount - 100) {
            float volume = experienceLevel > 30 ? 1.0F : experienceLevel / 30.0F;
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.PLAYER_LEVELUP, getSoundSource(), volume * 0.75F, 1.0F);
            lastLevelUpTime = tickCount;
        }
    }

    // Pays the levels and draws a new enchantment seed.
    public void onEnchantmentPerformed(ItemStack stack, int levels) {
        experienceLevel -= levels;
        if (experienceLevel < 0) {
            experienceLevel = 0;
            experienceProgress = 0.0F;
            totalExperience = 0;
        }
        enchantmentSeed = random.nextInt();
    }

    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(new Message(message, overlay));
    }

    public void awardStat(ResourceLocation stat) {
        stats.add(stat);
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        drops.add(stack);
    }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    // Heard by everyone but this player (their client plays it itself).
    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    // Ticks for a full charge: 20 / attacks per second (base 4 plus the main-hand item's speed).
    public float getCurrentItemAttackStrengthDelay() {
        // Ignores effects such as Haste; Minecraft reads the attack-speed attribute instead.
        return 20.0F / (4.0F + getMainHandItem().getItem().attackSpeed);
    }

    public float getAttackStrengthScale(float partialTick) {
        return Mth.clamp((attackStrengthTicker + partialTick) / getCurrentItemAttackStrengthDelay(), 0.0F, 1.0F);
    }
}
