// Stand-in for Minecraft's Util: only what this mod and its host part use.
package net.minecraft;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class Util {
    // "type.namespace.path" with '/' turned into '.', as translation keys are built.
    public static String makeDescriptionId(String type, @Nullable ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
