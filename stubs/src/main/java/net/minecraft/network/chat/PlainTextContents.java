// Stand-in for Minecraft's PlainTextContents: literal text.
package net.minecraft.network.chat;

public record PlainTextContents(String text) implements ComponentContents {
}
