// Stand-in for Forge's LootingLevelEvent: posted when an entity's loot needs a looting level.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.event.MutableEvent;

public class LootingLevelEvent extends MutableEvent {
    public static final EventBus<LootingLevelEvent> BUS = EventBus.create(LootingLevelEvent.class);
    private final LivingEntity entity;
    @Nullable private final DamageSource damageSource;
    private int lootingLevel;

    public LootingLevelEvent(LivingEntity entity, @Nullable DamageSource damageSource, int lootingLevel) {
        this.entity = entity;
        this.damageSource = damageSource;
        this.lootingLevel = lootingLevel;
    }

    public LivingEntity getEntity() { return entity; }
    @Nullable
    public DamageSource getDamageSource() { return damageSource; }
    public int getLootingLevel() { return lootingLevel; }
    public void setLootingLevel(int lootingLevel) { this.lootingLevel = lootingLevel; }
}
