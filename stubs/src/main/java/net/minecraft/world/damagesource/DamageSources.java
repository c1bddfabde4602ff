// Stand-in for Minecraft's DamageSources: the sources this mod makes.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Sources here carry a bare type id, whereas the game builds them from registered damage type
 * holders.
 */
public class DamageSources {
    public static final ResourceLocation PLAYER_ATTACK = ResourceLocation.withDefaultNamespace("player_attack");
    public static final ResourceLocation BAD_RESPAWN_POINT = ResourceLocation.withDefaultNamespace("bad_respawn_point");

    public DamageSource playerAttack(Player player) {
        return new DamageSource(PLAYER_ATTACK, player, null);
    }

    public DamageSource badRespawnPointExplosion(Vec3 position) {
        return new DamageSource(BAD_RESPAWN_POINT, null, position);
    }
}
