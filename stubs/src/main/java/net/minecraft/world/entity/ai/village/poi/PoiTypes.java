// Stand-in for Minecraft's PoiTypes: the vanilla job site POI ids, registered when this class is initialised.
package net.minecraft.world.entity.ai.village.poi;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class PoiTypes {
    public static final ResourceKey<PoiType> ARMORER = register("armorer", Blocks.BLAST_FURNACE);
    public static final ResourceKey<PoiType> BUTCHER = register("butcher", Blocks.SMOKER);
    public static final ResourceKey<PoiType> CARTOGRAPHER = register("cartographer", Blocks.CARTOGRAPHY_TABLE);
    public static final ResourceKey<PoiType> CLERIC = register("cleric", Blocks.BREWING_STAND);
    public static final ResourceKey<PoiType> FARMER = register("farmer", Blocks.COMPOSTER);
    public static final ResourceKey<PoiType> FISHERMAN = register("fisherman", Blocks.BARREL);
    public static final ResourceKey<PoiType> FLETCHER = register("fletcher", Blocks.FLETCHING_TABLE);
    // Vanilla counts filled cauldrons too; only the empty cauldron is declared here.
    public static final ResourceKey<PoiType> LEATHERWORKER = register("leatherworker", Blocks.CAULDRON);
    public static final ResourceKey<PoiType> LIBRARIAN = register("librarian", Blocks.LECTERN);
    public static final ResourceKey<PoiType> MASON = register("mason", Blocks.STONECUTTER);
    public static final ResourceKey<PoiType> SHEPHERD = register("shepherd", Blocks.LOOM);
    public static final ResourceKey<PoiType> TOOLSMITH = register("toolsmith", Blocks.SMITHING_TABLE);
    public static final ResourceKey<PoiType> WEAPONSMITH = register("weaponsmith", Blocks.GRINDSTONE);

    private PoiTypes() {
    }

    // Job sites: every state of the block, one ticket, range 1.
    private static ResourceKey<PoiType> register(String name, Block block) {
        ResourceKey<PoiType> key = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.POINT_OF_INTEREST_TYPE, key,
                new PoiType(ImmutableSet.copyOf(block.getStateDefinition().getPossibleStates()), 1, 1));
        return key;
    }
}
