// Stand-in for Minecraft's DamageSource: the damage type id, who caused it and from where.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DamageSource(ResourceLocation typeId, @Nullable Entity causingEntity, @Nullable Vec3 sourcePosition) {
    @Nullable
    public Entity getEntity() { return causingEntity; }
}
