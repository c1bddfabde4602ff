// Stand-in for Minecraft's Enchantments: a key per vanilla enchantment and its vanilla data.
package net.minecraft.world.item.enchantment;

import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> FIRE_PROTECTION = key("fire_protection");
    public static final ResourceKey<Enchantment> FEATHER_FALLING = key("feather_falling");
    public static final ResourceKey<Enchantment> BLAST_PROTECTION = key("blast_protection");
    public static final ResourceKey<Enchantment> PROJECTILE_PROTECTION = key("projectile_protection");
    public static final ResourceKey<Enchantment> RESPIRATION = key("respiration");
    public static final ResourceKey<Enchantment> AQUA_AFFINITY = key("aqua_affinity");
    public static final ResourceKey<Enchantment> THORNS = key("thorns");
    public static final ResourceKey<Enchantment> DEPTH_STRIDER = key("depth_strider");
    public static final ResourceKey<Enchantment> FROST_WALKER = key("frost_walker");
    public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
    public static final ResourceKey<Enchantment> SOUL_SPEED = key("soul_speed");
    public static final ResourceKey<Enchantment> SWIFT_SNEAK = key("swift_sneak");
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> SMITE = key("smite");
    public static final ResourceKey<Enchantment> BANE_OF_ARTHROPODS = key("bane_of_arthropods");
    public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
    public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
    public static final ResourceKey<Enchantment> LOOTING = key("looting");
    public static final ResourceKey<Enchantment> SWEEPING_EDGE = key("sweeping_edge");
    public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency");
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> POWER = key("power");
    public static final ResourceKey<Enchantment> PUNCH = key("punch");
    public static final ResourceKey<Enchantment> FLAME = key("flame");
    public static final ResourceKey<Enchantment> INFINITY = key("infinity");
    public static final ResourceKey<Enchantment> LUCK_OF_THE_SEA = key("luck_of_the_sea");
    public static final ResourceKey<Enchantment> LURE = key("lure");
    public static final ResourceKey<Enchantment> LOYALTY = key("loyalty");
    public static final ResourceKey<Enchantment> IMPALING = key("impaling");
    public static final ResourceKey<Enchantment> RIPTIDE = key("riptide");
    public static final ResourceKey<Enchantment> CHANNELING = key("channeling");
    public static final ResourceKey<Enchantment> MULTISHOT = key("multishot");
    public static final ResourceKey<Enchantment> QUICK_CHARGE = key("quick_charge");
    public static final ResourceKey<Enchantment> PIERCING = key("piercing");
    public static final ResourceKey<Enchantment> DENSITY = key("density");
    public static final ResourceKey<Enchantment> BREACH = key("breach");
    public static final ResourceKey<Enchantment> WIND_BURST = key("wind_burst");
    public static final ResourceKey<Enchantment> MENDING = key("mending");
    public static final ResourceKey<Enchantment> VANISHING_CURSE = key("vanishing_curse");

    public static void bootstrap(BootstrapContext<Enchantment> ctx) {
        // supported item tag, primary item tag (null: the supported ones), weight, max level,
        // min cost (base, per level above first), max cost (base, per level), anvil cost, exclusive set (null: none)
        register(ctx, PROTECTION, "armor", null, 10, 4, 1, 11, 12, 11, 1, "armor");
        register(ctx, FIRE_PROTECTION, "armor", null, 5, 4, 10, 8, 18, 8, 2, "armor");
        register(ctx, FEATHER_FALLING, "foot_armor", null, 5, 4, 5, 6, 11, 6, 2, null);
        register(ctx, BLAST_PROTECTION, "armor", null, 2, 4, 5, 8, 13, 8, 4, "armor");
        register(ctx, PROJECTILE_PROTECTION, "armor", null, 5, 4, 3, 6, 9, 6, 2, "armor");
        register(ctx, RESPIRATION, "head_armor", null, 2, 3, 10, 10, 40, 10, 4, null);
        register(ctx, AQUA_AFFINITY, "head_armor", null, 2, 1, 1, 0, 41, 0, 4, null);
        register(ctx, THORNS, "armor", "chest_armor", 1, 3, 10, 20, 60, 20, 8, null);
        register(ctx, DEPTH_STRIDER, "foot_armor", null, 2, 3, 10, 10, 25, 10, 4, "boots");
        register(ctx, FROST_WALKER, "foot_armor", null, 2, 2, 10, 10, 25, 10, 4, "boots");
        register(ctx, BINDING_CURSE, "equippable", null, 1, 1, 25, 0, 50, 0, 8, null);
        register(ctx, SOUL_SPEED, "foot_armor", null, 1, 3, 10, 10, 25, 10, 8, null);
        register(ctx, SWIFT_SNEAK, "leg_armor", null, 1, 3, 25, 25, 75, 25, 8, null);
        register(ctx, SHARPNESS, "sharp_weapon", "sword", 10, 5, 1, 11, 21, 11, 1, "damage");
        register(ctx, SMITE, "weapon", "sword", 5, 5, 5, 8, 25, 8, 2, "damage");
        register(ctx, BANE_OF_ARTHROPODS, "weapon", "sword", 5, 5, 5, 8, 25, 8, 2, "damage");
        register(ctx, KNOCKBACK, "sword", null, 5, 2, 5, 20, 55, 20, 2, null);
        register(ctx, FIRE_ASPECT, "fire_aspect", "sword", 2, 2, 10, 20, 60, 20, 4, null);
        register(ctx, LOOTING, "sword", null, 2, 3, 15, 9, 65, 9, 4, null);
        register(ctx, SWEEPING_EDGE, "sword", null, 2, 3, 5, 9, 20, 9, 4, null);
        register(ctx, EFFICIENCY, "mining", null, 10, 5, 1, 10, 51, 10, 1, null);
        register(ctx, SILK_TOUCH, "mining_loot", null, 1, 1, 15, 0, 65, 0, 8, "mining");
        register(ctx, UNBREAKING, "durability", null, 5, 3, 5, 8, 55, 8, 2, null);
        register(ctx, FORTUNE, "mining_loot", null, 2, 3, 15, 9, 65, 9, 4, "mining");
        register(ctx, POWER, "bow", null, 10, 5, 1, 10, 16, 10, 1, null);
        register(ctx, PUNCH, "bow", null, 2, 2, 12, 20, 37, 20, 4, null);
        register(ctx, FLAME, "bow", null, 2, 1, 20, 0, 50, 0, 4, null);
        register(ctx, INFINITY, "bow", null, 1, 1, 20, 0, 50, 0, 8, "bow");
        register(ctx, LUCK_OF_THE_SEA, "fishing", null, 2, 3, 15, 9, 65, 9, 4, null);
        register(ctx, LURE, "fishing", null, 2, 3, 15, 9, 65, 9, 4, null);
        register(ctx, LOYALTY, "trident", null, 5, 3, 12, 7, 50, 0, 2, null);
        register(ctx, IMPALING, "trident", null, 2, 5, 1, 8, 21, 8, 4, null);
        register(ctx, RIPTIDE, "trident", null, 2, 3, 17, 7, 50, 0, 4, "riptide");
        register(ctx, CHANNELING, "trident", null, 1, 1, 25, 0, 50, 0, 8, null);
        register(ctx, MULTISHOT, "crossbow", null, 2, 1, 20, 0, 50, 0, 4, "crossbow");
        register(ctx, QUICK_CHARGE, "crossbow", null, 5, 3, 12, 20, 50, 0, 2, null);
        register(ctx, PIERCING, "crossbow", null, 10, 4, 1, 10, 50, 0, 1, "crossbow");
        register(ctx, DENSITY, "mace", null, 5, 5, 5, 8, 25, 8, 2, "damage");
        register(ctx, BREACH, "mace", null, 2, 4, 15, 9, 65, 9, 4, "damage");
        register(ctx, WIND_BURST, "mace", null, 2, 3, 15, 9, 65, 9, 4, null);
        register(ctx, MENDING, "durability", null, 2, 1, 25, 25, 75, 25, 4, null);
        register(ctx, VANISHING_CURSE, "vanishing", null, 1, 1, 25, 0, 50, 0, 8, null);
    }

    private static void register(BootstrapContext<Enchantment> ctx, ResourceKey<Enchantment> key, String supported, String primary,
                                 int weight, int maxLevel, int minBase, int minPerLevel, int maxBase, int maxPerLevel, int anvilCost, String exclusive) {
        HolderGetter<Item> items = ctx.lookup(Registries.ITEM);
        HolderGetter<Enchantment> enchantments = ctx.lookup(Registries.ENCHANTMENT);
        HolderSet<Item> supportedItems = items.getOrThrow(itemTag(supported));
        Optional<HolderSet<Item>> primaryItems = primary == null ? Optional.empty() : Optional.of(items.getOrThrow(itemTag(primary)));
        HolderSet<Enchantment> exclusiveSet = exclusive == null ? HolderSet.empty()
                : enchantments.getOrThrow(TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("exclusive_set/" + exclusive)));
        ResourceLocation id = key.location();
        ctx.register(key, new Enchantment(Component.translatable("enchantment." + id.getNamespace() + "." + id.getPath()),
                new Enchantment.EnchantmentDefinition(supportedItems, primaryItems, weight, maxLevel,
                        new Enchantment.Cost(minBase, minPerLevel), new Enchantment.Cost(maxBase, maxPerLevel), anvilCost),
                exclusiveSet));
    }

    private static TagKey<Item> itemTag(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace("enchantable/" + name));
    }

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
