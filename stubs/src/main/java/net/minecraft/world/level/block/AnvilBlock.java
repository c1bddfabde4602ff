// Stand-in for Minecraft's AnvilBlock: a plain block of that kind (its menu is not rebuilt).
package net.minecraft.world.level.block;

public class AnvilBlock extends Block {
    public AnvilBlock(Properties properties) {
        super(properties);
    }
}
