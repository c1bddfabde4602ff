// Stand-in for Minecraft's BlastFurnaceBlock: a plain block of that kind (its menu is not rebuilt).
package net.minecraft.world.level.block;

public class BlastFurnaceBlock extends Block {
    public BlastFurnaceBlock(Properties properties) {
        super(properties);
    }
}
