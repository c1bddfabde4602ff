// Stand-in for Minecraft's Item (with Forge's item hooks): only what this mod and its host part use.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps enchantability, repair material, mining tag and weapon stats as plain fields of the item.
 * Minecraft holds these in data components on each stack, so changing a stack's components does
 * not change them here.
 */
public class Item implements ItemLike {
    // Block -> its block item; filled as block items are made.
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    @Nullable private final ResourceKey<Item> id;
    private final int enchantmentValue;
    @Nullable private final Predicate<ItemStack> repairItem;
    @Nullable private final TagKey<Block> mineable;
    private final float miningSpeed;
    // Weapon stats: attack damage added to the player's base 1, attack speed added to the base 4.
    public final float attackDamage;
    public final float attackSpeed;
    @Nullable private String descriptionId;

    public Item(Properties properties) {
        this.components = new LinkedHashMap<>(properties.components);
        this.id = properties.id;
        this.enchantmentValue = properties.enchantmentValue;
        this.repairItem = properties.repairItem;
        this.mineable = properties.mineable;
        this.miningSpeed = properties.miningSpeed;
        this.attackDamage = properties.attackDamage;
        this.attackSpeed = properties.attackSpeed;
    }

    public Item asItem() {
        return this;
    }

    public Holder<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this);
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            descriptionId = Util.makeDescriptionId("item", id != null ? id.location() : BuiltInRegistries.ITEM.getKey(this));
        }
        return descriptionId;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public int getEnchantmentValue() {
        return enchantmentValue;
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        return repairItem != null && repairItem.test(repairCandidate);
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return mineable != null && state.is(mineable) ? miningSpeed : 1.0F;
    }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // There is no tier check here. Minecraft's tool also denies drops for blocks in the
        // material's incorrect-for-drops tag, so here a tool of any material counts as correct for
        // every block its mineable tag holds.
        return mineable != null && state.is(mineable);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // Forge: whether the table may put this enchantment on the stack (the table offers only primary items).
    public boolean canApplyAtEnchantingTable(ItemStack stack, Holder<Enchantment> enchantment) {
        return enchantment.value().isPrimaryItem(stack);
    }

    // Forge: whether an enchanted book may be applied to the stack.
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(id != null ? id.location() : BuiltInRegistries.ITEM.getKey(this));
    }

    public static class Properties {
        final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        ResourceKey<Item> id;
        int enchantmentValue;
        Predicate<ItemStack> repairItem;
        TagKey<Block> mineable;
        float miningSpeed = 1.0F;
        float attackDamage;
        float attackSpeed;

        public Properties() {
            // These are the only two defaults. Minecraft's properties also start every item with
            // empty enchantments, lore and attribute modifiers and a repair cost of 0, so has on
            // those types is false here.
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.RARITY, Rarity.COMMON);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        // Damageable items do not stack.
        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        public Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            return component(DataComponents.JUKEBOX_PLAYABLE, song);
        }

        public Properties setId(ResourceKey<Item> key) {
            this.id = key;
            return this;
        }

        public Properties enchantable(int value) {
            this.enchantmentValue = value;
            return this;
        }

        public Properties repairable(TagKey<Item> tag) {
            this.repairItem = s -> s.is(tag);
            return this;
        }

        public Properties repairable(Item item) {
            this.repairItem = s -> s.is(item);
            return this;
        }

        // Attack damage and speed are the modifiers on top of the player's base values.
        public Properties attributes(float damage, float speed) {
            this.attackDamage = damage;
            this.attackSpeed = speed;
            return this;
        }

        private Properties material(ToolMaterial material, float damage, float speed) {
            return durability(material.durability()).repairable(material.repairItems())
                    .enchantable(material.enchantmentValue()).attributes(damage + material.attackDamageBonus(), speed);
        }

        /**
         * Gives no mining rules. Minecraft's sword mines cobweb and sword-efficient blocks faster,
         * while getDestroySpeed here returns 1 for every block because mineable stays null.
         */
        public Properties sword(ToolMaterial material, float damage, float speed) {
            return material(material, damage, speed);
        }

        public Properties tool(ToolMaterial material, TagKey<Block> mineable, float damage, float speed) {
            this.mineable = mineable;
            this.miningSpeed = material.speed();
            return material(material, damage, speed);
        }

        public Properties pickaxe(ToolMaterial material, float damage, float speed) {
            return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, damage, speed);
        }

        public Properties axe(ToolMaterial material, float damage, float speed) {
            return tool(material, BlockTags.MINEABLE_WITH_AXE, damage, speed);
        }

        public Properties shovel(ToolMaterial material, float damage, float speed) {
            return tool(material, BlockTags.MINEABLE_WITH_SHOVEL, damage, speed);
        }
    }
}
