// Stand-in for Minecraft's MutableComponent: the one Component class here, equal by content.
package net.minecraft.network.chat;

/**
 * Equal by contents alone, where Minecraft's also compares style and siblings.
 */
public final class MutableComponent implements Component {
    private final ComponentContents contents;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public ComponentContents getContents() { return contents; }

    public String getString() { return contents.text(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.contents.equals(contents);
    }

    @Override
    public int hashCode() { return contents.hashCode(); }

    @Override
    public String toString() { return contents.toString(); }
}
