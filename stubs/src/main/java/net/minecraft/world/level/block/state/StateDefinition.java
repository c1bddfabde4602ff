// Stand-in for Minecraft's StateDefinition: a block's possible states (one per block here).
package net.minecraft.world.level.block.state;

import java.util.List;

public class StateDefinition<O, S> {
    private final List<S> states;

    public StateDefinition(O owner, List<S> states) {
        this.states = List.copyOf(states);
    }

    public List<S> getPossibleStates() { return states; }
}
