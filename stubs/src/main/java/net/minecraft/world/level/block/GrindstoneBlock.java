// Stand-in for Minecraft's GrindstoneBlock: a plain block of that kind (its menu is not rebuilt).
package net.minecraft.world.level.block;

public class GrindstoneBlock extends Block {
    public GrindstoneBlock(Properties properties) {
        super(properties);
    }
}
