// Stand-in for Minecraft's DataSlot: an int holder.
package net.minecraft.world.inventory;

/**
 * Lacks Minecraft's checkAndClearUpdateFlag change tracking.
 */
public abstract class DataSlot {
    public abstract int get();

    public abstract void set(int value);

    public static DataSlot standalone() {
        return new DataSlot() {
            private int value;

            public int get() { return value; }

            public void set(int v) { value = v; }
        };
    }
}
