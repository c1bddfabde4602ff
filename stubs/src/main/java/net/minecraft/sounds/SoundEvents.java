// Stand-in for Minecraft's SoundEvents: the vanilla sounds this mod, its data and its host part name, registered by id.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent BUNDLE_DROP_CONTENTS = register("item.bundle.drop_contents"),
            DECORATED_POT_INSERT = register("block.decorated_pot.insert"),
            ENCHANTMENT_TABLE_USE = register("block.enchantment_table.use"),
            ENDER_DRAGON_SHOOT = register("entity.ender_dragon.shoot"),
            EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup"),
            FLINTANDSTEEL_USE = register("item.flintandsteel.use"),
            PLAYER_ATTACK_CRIT = register("entity.player.attack.crit"), PLAYER_LEVELUP = register("entity.player.levelup"),
            VILLAGER_WORK_WEAPONSMITH = register("entity.villager.work_weaponsmith");
    // Music disc sounds, held as registry holders (jukebox songs point at them).
    public static final Holder<SoundEvent> MUSIC_DISC_5 = registerForHolder("music_disc.5"),
            MUSIC_DISC_11 = registerForHolder("music_disc.11"), MUSIC_DISC_13 = registerForHolder("music_disc.13"),
            MUSIC_DISC_BLOCKS = registerForHolder("music_disc.blocks"),
            MUSIC_DISC_CAT = registerForHolder("music_disc.cat"), MUSIC_DISC_CHIRP = registerForHolder("music_disc.chirp"),
            MUSIC_DISC_FAR = registerForHolder("music_disc.far"), MUSIC_DISC_MALL = registerForHolder("music_disc.mall"),
            MUSIC_DISC_MELLOHI = registerForHolder("music_disc.mellohi"),
            MUSIC_DISC_PIGSTEP = registerForHolder("music_disc.pigstep"),
            MUSIC_DISC_STAL = registerForHolder("music_disc.stal"),
            MUSIC_DISC_STRAD = registerForHolder("music_disc.strad"),
            MUSIC_DISC_WAIT = registerForHolder("music_disc.wait"), MUSIC_DISC_WARD = registerForHolder("music_disc.ward"),
            MUSIC_DISC_OTHERSIDE = registerForHolder("music_disc.otherside"),
            MUSIC_DISC_RELIC = registerForHolder("music_disc.relic"),
            MUSIC_DISC_CREATOR = registerForHolder("music_disc.creator"),
            MUSIC_DISC_CREATOR_MUSIC_BOX = registerForHolder("music_disc.creator_music_box"),
            MUSIC_DISC_PRECIPICE = registerForHolder("music_disc.precipice"),
            MUSIC_DISC_TEARS = registerForHolder("music_disc.tears"),
            MUSIC_DISC_LAVA_CHICKEN = registerForHolder("music_disc.lava_chicken");

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    private static Holder<SoundEvent> registerForHolder(String name) {
        return BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register(name));
    }
}
