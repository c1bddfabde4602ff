// Stand-in for Minecraft's BundleContents: the stacks in a bundle and their weight
// (each item weighs 1 / its max stack size; a bundle holds a total weight of at most 1).
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of(), 0, 1);
    private final List<ItemStack> items;
    // weight = weightNum / weightDen, kept exact
    private final long weightNum, weightDen;

    private BundleContents(List<ItemStack> items, long weightNum, long weightDen) {
        this.items = items;
        this.weightNum = weightNum;
        this.weightDen = weightDen;
    }

    // Copies of the stacks, newest first.
    public List<ItemStack> items() {
        return items.stream().map(ItemStack::copy).toList();
    }

    public double weight() { return (double) weightNum / weightDen; }

    public static class Mutable {
        private final List<ItemStack> items;
        private long num, den;

        public Mutable(BundleContents contents) {
            this.items = new ArrayList<>(contents.items());
            this.num = contents.weightNum;
            this.den = contents.weightDen;
        }

        // Moves as much of the stack as still fits into the bundle; returns how many items went in.
        public int tryInsert(ItemStack stack) {
            if (stack.isEmpty()) return 0;
            int max = stack.getMaxStackSize();
            // Each item weighs 1 / its max stack size here; Minecraft weighs a nested bundle at
            // 1/16 plus its contents.
            int room = (int) ((den - num) * max / den);
            int n = Math.min(stack.getCount(), room);
            if (n <= 0) return 0;
            num = num * max + n * den;
            den = den * max;
            long g = gcd(num, den);
            num /= g;
            den /= g;
            ItemStack part = stack.split(n);
            for (int i = 0; i < items.size(); i++) {
                if (ItemStack.isSameItemSameComponents(items.get(i), part)) {
                    part.grow(items.remove(i).getCount());
                    break;
                }
            }
            items.add(0, part);
            return n;
        }

        public BundleContents toImmutable() {
            return new BundleContents(List.copyOf(items), num, den);
        }

        private static long gcd(long a, long b) {
            return b == 0 ? Math.max(a, 1) : gcd(b, a % b);
        }
    }
}
