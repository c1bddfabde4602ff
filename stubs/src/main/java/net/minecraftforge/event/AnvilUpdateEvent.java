// Stand-in for Forge's AnvilUpdateEvent: posted when both anvil inputs are set; listeners may set the output and costs.
package net.minecraftforge.event;

import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.event.MutableEvent;

public class AnvilUpdateEvent extends MutableEvent {
    /**
     * There is no way to cancel this event in this stub, unlike Forge, where cancelling it leaves
     * the anvil with no output.
     */
    public static final EventBus<AnvilUpdateEvent> BUS = EventBus.create(AnvilUpdateEvent.class);
    private final ItemStack left;
    private final ItemStack right;
    @Nullable private final String name;
    private final Player player;
    private ItemStack output = ItemStack.EMPTY;
    private int cost;
    private int materialCost;

    public AnvilUpdateEvent(ItemStack left, ItemStack right, @Nullable String name, int cost, Player player) {
        this.left = left;
        this.right = right;
        this.name = name;
        this.cost = cost;
        this.player = player;
    }

    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    @Nullable
    public String getName() { return name; }
    public Player getPlayer() { return player; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack output) { this.output = output; }
    public int getCost() { return cost; }
    public void setCost(int cost) { this.cost = cost; }
    public int getMaterialCost() { return materialCost; }
    public void setMaterialCost(int materialCost) { this.materialCost = materialCost; }
}
