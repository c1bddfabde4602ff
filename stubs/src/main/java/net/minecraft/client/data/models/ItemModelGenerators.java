// Stand-in for Minecraft's ItemModelGenerators: makes item models and sends them and the item definitions out.
package net.minecraft.client.data.models;

import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelInstance;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    protected final ItemModelOutput itemModelOutput;
    protected final BiConsumer<ResourceLocation, ModelInstance> modelOutput;

    public ItemModelGenerators(ItemModelOutput itemModelOutput, BiConsumer<ResourceLocation, ModelInstance> modelOutput) {
        this.itemModelOutput = itemModelOutput;
        this.modelOutput = modelOutput;
    }

    /** Model <ns>:item/<id> from template with its texture <ns>:item/<id>, and the item's definition pointing at it. */
    public void generateFlatItem(Item item, ModelTemplate template) {
        ResourceLocation model = BuiltInRegistries.ITEM.getKey(item).withPrefix("item/");
        itemModelOutput.accept(item, template.create(model, model, modelOutput));
    }

    /** Vanilla's own item models are left out of the stand-in: nothing to generate here. */
    public void run() {
    }
}
