/*
 * Holds item TagKeys for the four armour slots, built from plain names, plus a public factory for
 * any ResourceLocation.
 */
package net.lorroro.grapeflavored.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {
    public static final TagKey<Item> HELMETS = bind("helmets");
    public static final TagKey<Item> CHESTPLATES = bind("chestplates");
    public static final TagKey<Item> LEGGINGS = bind("leggings");
    public static final TagKey<Item> BOOTS = bind("boots");


    // Do not touch below here
    private ModItemTags() {}
    // Names without a namespace resolve to the "minecraft" namespace
    private static TagKey<Item> bind(String pName) {
        // tryParse returns null for a string that is not a valid location. The lowercase names
        // used above parse, so HELMETS names minecraft:helmets.
        return TagKey.create(Registries.ITEM, ResourceLocation.tryParse(pName));
    }

    /**
     * Takes an already-built location, so callers can name tags in their own namespace.
     */
    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.create(Registries.ITEM, name);
    }

}
