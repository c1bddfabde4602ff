// Stand-in for Minecraft's SmokerBlock: a plain block of that kind (its menu is not rebuilt).
package net.minecraft.world.level.block;

public class SmokerBlock extends Block {
    public SmokerBlock(Properties properties) {
        super(properties);
    }
}
