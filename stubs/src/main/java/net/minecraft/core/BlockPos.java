// Stand-in for Minecraft's BlockPos: an immutable block position, only what this mod and its host part use.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos offset(Vec3i v) {
        return offset(v.getX(), v.getY(), v.getZ());
    }

    public BlockPos immutable() {
        return this;
    }

    // Every position in the box, both corners included; x changes fastest, then y, then z.
    public static Stream<BlockPos> betweenClosedStream(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
        int w = Math.abs(x2 - x1) + 1, h = Math.abs(y2 - y1) + 1, d = Math.abs(z2 - z1) + 1;
        // Each position here is a fresh object; the game reuses one mutable position across the
        // stream.
        return IntStream.range(0, w * h * d).mapToObj(i -> new BlockPos(minX + i % w, minY + (i / w) % h, minZ + i / w / h));
    }
}
