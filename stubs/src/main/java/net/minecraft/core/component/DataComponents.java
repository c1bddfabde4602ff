// Stand-in for Minecraft's DataComponents: the item data components this mod and its host part use.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = create("max_stack_size");
    public static final DataComponentType<Integer> MAX_DAMAGE = create("max_damage");
    public static final DataComponentType<Integer> DAMAGE = create("damage");
    public static final DataComponentType<Component> CUSTOM_NAME = create("custom_name");
    public static final DataComponentType<ItemLore> LORE = create("lore");
    public static final DataComponentType<Rarity> RARITY = create("rarity");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = create("enchantments");
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = create("stored_enchantments");
    public static final DataComponentType<BundleContents> BUNDLE_CONTENTS = create("bundle_contents");
    // Holds the key of the song the item plays in a jukebox.
    public static final DataComponentType<ResourceKey<JukeboxSong>> JUKEBOX_PLAYABLE = create("jukebox_playable");

    private static <T> DataComponentType<T> create(String name) {
        // Not registered and carries no codec, unlike the game's components.
        return new DataComponentType<>(ResourceLocation.withDefaultNamespace(name));
    }
}
