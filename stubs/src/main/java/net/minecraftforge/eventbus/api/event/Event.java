// Stand-in for Forge event bus 7's Event: the marker of every event type.
package net.minecraftforge.eventbus.api.event;

public interface Event {
}
