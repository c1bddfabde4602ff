// Stand-in for Minecraft's TranslatableContents: a translation key and its arguments, equal by content.
package net.minecraft.network.chat;

import java.util.Arrays;

/**
 * Keeps a key and its arguments, copied in and out; unlike Minecraft's, it has no fallback text.
 */
public final class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args.clone();
    }

    public String getKey() { return key; }

    public Object[] getArgs() { return args.clone(); }

    public String text() { return key; }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + Arrays.hashCode(args);
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
