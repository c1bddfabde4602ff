// Stand-in for Minecraft's DamageSources: makers for the damage sources this mod and its host part use.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSources {
    public static final ResourceLocation PLAYER_ATTACK = ResourceLocation.withDefaultNamespace("player_attack");
    public static final ResourceLocation BAD_RESPAWN_POINT = ResourceLocation.withDefaultNamespace("bad_respawn_point");
    public static final ResourceLocation GENERIC = ResourceLocation.withDefaultNamespace("generic");

    public DamageSource playerAttack(Player player) {
        return new DamageSource(PLAYER_ATTACK, player, null);
    }

    public DamageSource badRespawnPointExplosion(Vec3 position) {
        return new DamageSource(BAD_RESPAWN_POINT, null, position);
    }

    public DamageSource generic() {
        return new DamageSource(GENERIC, null, null);
    }
}
