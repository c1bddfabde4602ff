// Stand-in for Minecraft's BookModel: the enchanting book and its State.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class BookModel extends Model<BookModel.State> {
    public BookModel(ModelPart root) { super(root); }

    public record State(float animationPos, float rightPageFlip, float leftPageFlip, float open) {
    }
}
