// Stand-in for Minecraft's Enchantments: a key per vanilla enchantment and its vanilla data.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection"),
            FIRE_PROTECTION = key("fire_protection"), FEATHER_FALLING = key("feather_falling"),
            BLAST_PROTECTION = key("blast_protection"), PROJECTILE_PROTECTION = key("projectile_protection"),
            RESPIRATION = key("respiration"), AQUA_AFFINITY = key("aqua_affinity"), THORNS = key("thorns"),
            DEPTH_STRIDER = key("depth_strider"), FROST_WALKER = key("frost_walker"),
            BINDING_CURSE = key("binding_curse"), SOUL_SPEED = key("soul_speed"), SWIFT_SNEAK = key("swift_sneak"),
            SHARPNESS = key("sharpness"), SMITE = key("smite"), BANE_OF_ARTHROPODS = key("bane_of_arthropods"),
            KNOCKBACK = key("knockback"), FIRE_ASPECT = key("fire_aspect"), LOOTING = key("looting"),
            SWEEPING_EDGE = key("sweeping_edge"), EFFICIENCY = key("efficiency"), SILK_TOUCH = key("silk_touch"),
            UNBREAKING = key("unbreaking"), FORTUNE = key("fortune"), POWER = key("power"), PUNCH = key("punch"),
            FLAME = key("flame"), INFINITY = key("infinity"), LUCK_OF_THE_SEA = key("luck_of_the_sea"),
            LURE = key("lure"), LOYALTY = key("loyalty"), IMPALING = key("impaling"), RIPTIDE = key("riptide"),
            CHANNELING = key("channeling"), MULTISHOT = key("multishot"), QUICK_CHARGE = key("quick_charge"),
            PIERCING = key("piercing"), DENSITY = key("density"), BREACH = key("breach"),
            WIND_BURST = key("wind_burst"), MENDING = key("mending"), VANISHING_CURSE = key("vanishing_curse");

    // id, supported item tag, primary item tag (-: the supported ones), weight, max level,
    // min cost (base, per level above first), max cost (base, per level), exclusive set (-: none)
    private static final String DATA = """
            protection armor - 10 4 1 11 12 11 armor
            fire_protection armor - 5 4 10 8 18 8 armor
            feather_falling foot_armor - 5 4 5 6 11 6 -
            blast_protection armor - 2 4 5 8 13 8 armor
            projectile_protection armor - 5 4 3 6 9 6 armor
            respiration head_armor - 2 3 10 10 40 10 -
            aqua_affinity head_armor - 2 1 1 0 41 0 -
            thorns armor chest_armor 1 3 10 20 60 20 -
            depth_strider foot_armor - 2 3 10 10 25 10 boots
            frost_walker foot_armor - 2 2 10 10 25 10 boots
            binding_curse equippable - 1 1 25 0 50 0 -
            soul_speed foot_armor - 1 3 10 10 25 10 -
            swift_sneak leg_armor - 1 3 25 25 75 25 -
            sharpness sharp_weapon sword 10 5 1 11 21 11 damage
            smite weapon sword 5 5 5 8 25 8 damage
            bane_of_arthropods weapon sword 5 5 5 8 25 8 damage
            knockback sword - 5 2 5 20 55 20 -
            fire_aspect fire_aspect sword 2 2 10 20 60 20 -
            looting sword - 2 3 15 9 65 9 -
            sweeping_edge sword - 2 3 5 9 20 9 -
            efficiency mining - 10 5 1 10 51 10 -
            silk_touch mining_loot - 1 1 15 0 65 0 mining
            unbreaking durability - 5 3 5 8 55 8 -
            fortune mining_loot - 2 3 15 9 65 9 mining
            power bow - 10 5 1 10 16 10 -
            punch bow - 2 2 12 20 37 20 -
            flame bow - 2 1 20 0 50 0 -
            infinity bow - 1 1 20 0 50 0 bow
            luck_of_the_sea fishing - 2 3 15 9 65 9 -
            lure fishing - 2 3 15 9 65 9 -
            loyalty trident - 5 3 12 7 50 0 -
            impaling trident - 2 5 1 8 21 8 -
            riptide trident - 2 3 17 7 50 0 riptide
            channeling trident - 1 1 25 0 50 0 -
            multishot crossbow - 2 1 20 0 50 0 crossbow
            quick_charge crossbow - 5 3 12 20 50 0 -
            piercing crossbow - 10 4 1 10 50 0 crossbow
            density mace - 5 5 5 8 25 8 damage
            breach mace - 2 4 15 9 65 9 damage
            wind_burst mace - 2 3 15 9 65 9 -
            mending durability - 2 1 25 25 75 25 -
            vanishing_curse vanishing - 1 1 25 0 50 0 -""";

    /**
     * Unlike Minecraft's bootstrap, each enchantment registered here carries only its items,
     * weight, levels, costs and exclusive set, with no description, anvil cost, equipment slots or
     * effects, so an applied enchantment changes nothing in play and only the enchanting table's
     * selection and the compatibility check can use it.
     */
    public static void bootstrap(BootstrapContext<Enchantment> ctx) {
        HolderGetter<Item> items = ctx.lookup(Registries.ITEM);
        HolderGetter<Enchantment> enchantments = ctx.lookup(Registries.ENCHANTMENT);
        for (String line : DATA.split("\n")) {
            String[] f = line.split(" ");
            int[] n = new int[6];
            for (int i = 0; i < 6; i++) n[i] = Integer.parseInt(f[i + 3]);
            ctx.register(key(f[0]), new Enchantment(items.getOrThrow(tag(Registries.ITEM, "enchantable/" + f[1])),
                    f[2].equals("-") ? Optional.empty() : Optional.of(items.getOrThrow(tag(Registries.ITEM, "enchantable/" + f[2]))),
                    f[9].equals("-") ? HolderSet.empty() : enchantments.getOrThrow(tag(Registries.ENCHANTMENT, "exclusive_set/" + f[9])), n));
        }
    }

    private static <T> TagKey<T> tag(ResourceKey<? extends Registry<T>> registry, String path) {
        return TagKey.create(registry, ResourceLocation.withDefaultNamespace(path));
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
