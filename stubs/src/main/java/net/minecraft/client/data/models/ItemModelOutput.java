// Stand-in for Minecraft's ItemModelOutput: receives each item's definition (the model it renders, by id).
package net.minecraft.client.data.models;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public interface ItemModelOutput {
    void accept(Item item, ResourceLocation model);
}
