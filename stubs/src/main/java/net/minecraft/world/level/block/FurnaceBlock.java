// Stand-in for Minecraft's FurnaceBlock: a plain block of that kind (its menu is not rebuilt).
package net.minecraft.world.level.block;

public class FurnaceBlock extends Block {
    public FurnaceBlock(Properties properties) {
        super(properties);
    }
}
