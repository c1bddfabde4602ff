// Stand-in for Forge's AttackEntityEvent: posted when a player attacks an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.event.MutableEvent;

public class AttackEntityEvent extends MutableEvent {
    /**
     * Listeners cannot cancel the attack in this stub, unlike Forge, where cancelling the event
     * stops it.
     */
    public static final EventBus<AttackEntityEvent> BUS = EventBus.create(AttackEntityEvent.class);
    private final Player player;
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) {
        this.player = player;
        this.target = target;
    }

    public Player getEntity() { return player; }
    public Entity getTarget() { return target; }
}
