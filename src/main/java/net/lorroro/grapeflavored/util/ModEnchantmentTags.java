/*
 * Builds TagKeys in the enchantment registry: one constant that names a tag in the default
 * namespace, plus public factories for tags in any namespace.
 */
package net.lorroro.grapeflavored.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public interface ModEnchantmentTags {
    TagKey<Enchantment> IN_TREASURE_ENCHANTING_TABLE = create("in_treasure_enchanting_table");

    /**
     * Private, so outside code must give a namespace. For example, "in_treasure_enchanting_table"
     * becomes minecraft:in_treasure_enchanting_table.
     */
    private static TagKey<Enchantment> create(String pName) {
        return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(pName));
    }

    static TagKey<Enchantment> create(String namespace, String path) {
        // Resolves to the ResourceLocation overload below, not the private String one.
        return create(ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    static TagKey<Enchantment> create(ResourceLocation name) {
        return TagKey.create(Registries.ENCHANTMENT, name);
    }
}
