// Stand-in for Minecraft's SoundEvents: the vanilla sounds this mod, its data and its host part name, registered by id.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers only these nine vanilla sounds, each as variable range under its minecraft id, as
 * Minecraft does.
 */
public class SoundEvents {
    public static final SoundEvent BUNDLE_DROP_CONTENTS = register("item.bundle.drop_contents"),
            DECORATED_POT_INSERT = register("block.decorated_pot.insert"),
            ENCHANTMENT_TABLE_USE = register("block.enchantment_table.use"),
            ENDER_DRAGON_SHOOT = register("entity.ender_dragon.shoot"),
            EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup"),
            FLINTANDSTEEL_USE = register("item.flintandsteel.use"),
            PLAYER_ATTACK_CRIT = register("entity.player.attack.crit"), PLAYER_LEVELUP = register("entity.player.levelup"),
            VILLAGER_WORK_WEAPONSMITH = register("entity.villager.work_weaponsmith");

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
