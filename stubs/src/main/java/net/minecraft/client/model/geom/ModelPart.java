// Stand-in for Minecraft's ModelPart: a named root with no geometry (nothing is drawn).
package net.minecraft.client.model.geom;

public final class ModelPart {
    public final String name;

    public ModelPart(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ModelPart[" + name + "]";
    }
}
