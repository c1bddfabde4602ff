// Stand-in for Forge event bus 7's MutableEvent: the base of events whose fields listeners change.
package net.minecraftforge.eventbus.api.event;

public abstract class MutableEvent implements Event {
}
