// Stand-in for Minecraft's Mth: the math helpers this mod and its host part call.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;

    /**
     * Exact, unlike the game's lookup table.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static float frac(float v) { return v - (float) Math.floor(v); }
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
}
