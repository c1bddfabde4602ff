// Stand-in for Minecraft's EntityType: the vanilla types the mod and its tests name, registered by id.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.monster.Bogged;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Only the factory is kept. There is no size, spawn category or tracking setting as in the game's
 * entity types.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<Cow> COW = register("cow", Cow::new);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("wither_skeleton", WitherSkeleton::new);
    public static final EntityType<Stray> STRAY = register("stray", Stray::new);
    public static final EntityType<Bogged> BOGGED = register("bogged", Bogged::new);
    public static final EntityType<SkeletonHorse> SKELETON_HORSE = register("skeleton_horse", SkeletonHorse::new);
    public static final EntityType<Slime> SLIME = register("slime", Slime::new);

    @Nullable private final EntityFactory<T> factory;

    public EntityType(@Nullable EntityFactory<T> factory) {
        this.factory = factory;
    }

    // Players are made with their own constructor.
    @Nullable
    public T create(Level level) {
        // There is no feature-flag check here. The game gives null for a type whose features are
        // disabled in the level.
        return factory == null ? null : factory.create(this, level);
    }

    private static <T extends Entity> EntityType<T> register(String id, @Nullable EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, new EntityType<>(factory));
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
