// Stand-in for Minecraft's CriteriaTriggers: the triggers this mod fires; each firing is recorded on the player.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final EnchantedItemTrigger ENCHANTED_ITEM = new EnchantedItemTrigger(ResourceLocation.withDefaultNamespace("enchanted_item"));

    public static class EnchantedItemTrigger {
        private final ResourceLocation id;

        public EnchantedItemTrigger(ResourceLocation id) {
            this.id = id;
        }

        public void trigger(ServerPlayer player, ItemStack stack, int levels) {
            player.triggers.add(new Player.Trigger(id, stack.copy(), levels));
        }
    }
}
