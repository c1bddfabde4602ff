// Stand-in for Minecraft's Component: chat text, literal or translatable, equal by content.
package net.minecraft.network.chat;

public interface Component {
    ComponentContents getContents();

    // Literal text, or the translation key (no language is loaded on this side).
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(new PlainTextContents(text));
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }
}
