/*
 * Posts looting and attack events to check the mod's weapon hooks. The butcher's sword in the main
 * hand raises looting to 4 against cows, and the club does the same against each skeleton kind. A
 * charged club hit on a skeleton kind plays a crit sound, deals damage and wears the club. The
 * helpers create players and mobs in the level field, which the attack loop replaces for each case
 * so the level's sound log starts out empty.
 */
package net.lorroro.grapeflavored.event;

import static net.lorroro.grapeflavored.item.ModItems.BUTCHERS_SWORD;
import static net.lorroro.grapeflavored.item.ModItems.WEAPONSMITHS_CLUB;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class WeaponHooksTest {
    /**
     * The victims the club treats as skeleton kinds, including the skeleton horse.
     */
    static final List<EntityType<?>> BONES = List.of(SKELETON, WITHER_SKELETON, STRAY, BOGGED, SKELETON_HORSE);
    Level level = new Level(GameLoader.get().registryAccess(), false);

    Player holding(RegistryObject<Item> item, InteractionHand hand) {
        Player p = new Player(level, "p");
        p.setItemInHand(hand, new ItemStack(item.get()));
        return p;
    }

    LivingEntity mob(EntityType<?> type) { return (LivingEntity) type.create(level); }

    int looting(LivingEntity victim, DamageSource source) {
        // The starting looting level is 1, so a result of 1 means the hook left it unchanged.
        var e = new LootingLevelEvent(victim, source, 1);
        LootingLevelEvent.BUS.post(e);
        return e.getLootingLevel();
    }

    int looting(RegistryObject<Item> item, InteractionHand hand, EntityType<?> victim) {
        // The damage source is a player attack by a fresh player holding the item in the given
        // hand.
        return looting(mob(victim), level.damageSources().playerAttack(holding(item, hand)));
    }

    LivingEntity attack(Player p, EntityType<?> type) {
        LivingEntity v = mob(type);
        AttackEntityEvent.BUS.post(new AttackEntityEvent(p, v));
        return v;
    }

    @Test
    void lootingFourOnlyForAWeaponInHandAgainstItsVictims() {
        assertEquals(4, looting(BUTCHERS_SWORD, MAIN_HAND, COW));
        BONES.forEach(t -> assertEquals(4, looting(WEAPONSMITHS_CLUB, MAIN_HAND, t)));
        // Holding the sword in the off hand, hitting the wrong victim, a null source, or a source
        // that is not a player attack all leave looting at 1.
        assertEquals(1, looting(BUTCHERS_SWORD, OFF_HAND, COW));
        assertEquals(1, looting(BUTCHERS_SWORD, MAIN_HAND, SKELETON));
        assertEquals(1, looting(WEAPONSMITHS_CLUB, MAIN_HAND, COW));
        assertEquals(1, looting(mob(COW), null));
        assertEquals(1, looting(mob(COW), level.damageSources().badRespawnPointExplosion(Vec3.ZERO)));
    }

    @Test
    void clubStrikesSkeletonKindsByChargeAndWears() {
        Player club = holding(WEAPONSMITHS_CLUB, MAIN_HAND), off = holding(WEAPONSMITHS_CLUB, OFF_HAND);
        // A main-hand club on a cow, an off-hand club on a skeleton, and a sword on a skeleton
        // must produce no sound, no damage and no wear.
        List<LivingEntity> hit = List.of(attack(club, COW), attack(off, SKELETON), attack(holding(BUTCHERS_SWORD, MAIN_HAND), SKELETON));
        assertEquals(List.of(), level.sounds);
        hit.forEach(v -> assertEquals(List.of(), v.damageTaken));
        assertEquals(0, club.getMainHandItem().getDamageValue() + off.getOffhandItem().getDamageValue());
        for (EntityType<?> t : BONES) for (boolean creative : new boolean[] {false, true}) {
            // A new level for each case, reusing the registries, so the sound log holds only this
            // attack.
            level = new Level(level.registryAccess(), false);
            Player p = holding(WEAPONSMITHS_CLUB, MAIN_HAND);
            p.setCreative(creative);
            p.attackStrengthTicker = 12; // (12 + 1) / 25 ticks of charge: 20 x 0.52
            LivingEntity v = attack(p, t);
            // Exactly one crit sound is played per qualifying hit, and the damage is recorded as a
            // player attack.
            assertEquals(List.of(SoundEvents.PLAYER_ATTACK_CRIT), level.sounds.stream().map(Level.Sound::sound).toList());
            assertEquals(List.of(level.damageSources().playerAttack(p)), v.damageTaken.stream().map(Entity.Damage::source).toList());
            assertEquals(v.getMaxHealth() - 10.4f, v.getHealth(), 1e-4f);
            // A survival player's club takes 10 damage, and a creative player's takes none.
            assertEquals(creative ? 0 : 10, p.getMainHandItem().getDamageValue());
        }
    }
}
