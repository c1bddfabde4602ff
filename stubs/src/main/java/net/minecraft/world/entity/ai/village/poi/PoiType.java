// Stand-in for Minecraft's PoiType: a kind of point of interest (the block states that are one, tickets, range).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public final class PoiType {
    private final Set<BlockState> matchingStates;
    private final int maxTickets;
    private final int validRange;

    public PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
        this.matchingStates = Set.copyOf(matchingStates);
        this.maxTickets = maxTickets;
        this.validRange = validRange;
    }

    public boolean is(BlockState state) {
        return matchingStates.contains(state);
    }

    public Set<BlockState> matchingStates() {
        return matchingStates;
    }

    public int maxTickets() {
        return maxTickets;
    }

    public int validRange() {
        return validRange;
    }
}
