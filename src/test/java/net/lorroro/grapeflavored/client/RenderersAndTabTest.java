/*
 * Tests the mod's client-side registrations against one shared level: how the slime renderer picks
 * textures and layers, how the hyper enchanting table's book renderer interpolates and submits its
 * state, and what the mod's creative tab lists and in what order. The slime helper builds an
 * entity, extracts a render state at partial tick 0.5, submits it into a collector, and compares
 * the collected render types in submission order. The book test sets previous and current
 * animation fields on the block entity, then checks both the extracted state and the single
 * submitted model.
 */
package net.lorroro.grapeflavored.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.lorroro.grapeflavored.block.ModBlocks;
import net.lorroro.grapeflavored.block.entity.ModBlockEntities;
import net.lorroro.grapeflavored.block.entity.ModHyperEnchantingTableBlockEntity;
import net.minecraft.client.model.BookModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.EnchantTableRenderState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.GameLoader;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderersAndTabTest {
    /**
     * Shared by every test in the class: the book test places its table at the origin of this
     * level, and the tab test builds its contents with this level's registry access.
     */
    static final Level LEVEL = new Level(GameLoader.get().registryAccess(), true);

    static ResourceLocation rl(String id) {
        return ResourceLocation.parse(id);
    }

    // Size 2, squish lerped to 1: shadow, then what it submits.
    static void slime(String name, boolean invisible, boolean glowing, RenderType... types) {
        // Expected render types arrive in submission order, so an empty varargs asserts that
        // nothing at all is submitted.
        EntityRenderer r = EntityRenderers.create(EntityType.SLIME);
        var s = EntityType.SLIME.create(LEVEL);
        // With oSquish 0.5 and squish 1.5 at partial tick 0.5, the interpolated squish is 1.0.
        s.setSize(2); s.oSquish = 0.5F; s.squish = 1.5F;
        s.setCustomName(Component.literal(name)); s.setInvisible(invisible); s.setGlowingTag(glowing);
        var state = r.createRenderState(s, 0.5F);
        assertEquals(0.5F, state.shadowRadius);
        var c = new SubmitNodeCollector();
        r.submit(state, new PoseStack(), c, new CameraRenderState());
        assertEquals(List.of(types), c.models.stream().map(m -> m.renderType()).toList());
        for (var m : c.models) {
            // A model whose root part name ends in "outer" must carry order 1, and every other
            // model order 0.
            assertEquals(m.model().root().name().endsWith("outer") ? 1 : 0, m.order());
            // Every submitted model must have this pose within 1e-5: scale by 0.999, shift up
            // 0.001, then stretch by 4/3 across and 3 upward.
            assertTrue(new Matrix4f().scale(0.999F).translate(0, 0.001F, 0).scale(4 / 3F, 3, 4 / 3F).equals(m.pose(), 1e-5F));
        }
    }

    @Test
    void slimeRenderer() {
        ResourceLocation b = rl("grape_flavored:textures/entity/slime/blandito.png"), v = rl("textures/entity/slime/slime.png");
        // The exact name "Blandito" selects the texture under the grape_flavored namespace, with a
        // cutout layer followed by a translucent layer.
        slime("Blandito", false, false, RenderType.entityCutoutNoCull(b), RenderType.entityTranslucent(b));
        // Any other name uses the vanilla slime texture, and glowing alone on a visible slime
        // leaves both render types unchanged.
        slime("Bob", false, true, RenderType.entityCutoutNoCull(v), RenderType.entityTranslucent(v));
        // Invisible and glowing turns both layers into outline types, and "Bland" still gets the
        // vanilla texture, so a partial name does not pick the custom one.
        slime("Bland", true, true, RenderType.outline(v), RenderType.outline(v));
        // Invisible without glowing submits nothing, even with the special name.
        slime("Blandito", true, false);
    }

    @Test
    void hyperTableBookRenderer() {
        var pos = new BlockPos(0, 0, 0);
        LEVEL.setBlock(pos, ModBlocks.HYPER_ENCHANTING_TABLE.get().defaultBlockState());
        var be = (ModHyperEnchantingTableBlockEntity) LEVEL.getBlockEntity(pos);
        // Each field pair is interpolated at partial tick 0.5: flip goes from 0.5 to 1, giving
        // 0.75, and time 10 plus 0.5 gives 10.5; open is expected to come out at 0.25.
        be.oFlip = 0.5F; be.flip = 1; be.open = 0.5F;
        be.time = 10; be.oRot = -3; be.rot = 3;
        BlockEntityRenderer r = BlockEntityRenderers.create(ModBlockEntities.HYPER_ENCHANTING_TABLE_BE.get());
        var st = (EnchantTableRenderState) r.createRenderState();
        r.extractRenderState(be, st, 0.5F, Vec3.ZERO, null);
        // The expected yaw is -π here and π once the two angles are swapped, so extraction does
        // not return the plain midpoint 0 of -3 and 3.
        assertEquals(-Math.PI, st.yRot, 1e-4);
        be.oRot = 3; be.rot = -3;
        r.extractRenderState(be, st, 0.5F, Vec3.ZERO, null);
        assertArrayEquals(new float[]{0.75F, 0.25F, 10.5F, (float) Math.PI}, new float[]{st.flip, st.open, st.time, st.yRot}, 1e-6F);
        var ps = new PoseStack();
        var found = ps.last();
        var c = new SubmitNodeCollector();
        r.submit(st, ps, c, new CameraRenderState());
        // Submitting must pop every pose it pushes, leaving the same top entry with an identity
        // matrix.
        assertSame(found, ps.last());
        assertEquals(new Matrix4f(), found.pose());
        var m = c.models.get(0);
        assertEquals(1, c.models.size());
        assertEquals(RenderType.entityCutout(rl("grape_flavored:textures/entity/hyper_enchanting_table_book.png")), m.renderType());
        // The book state carries the interpolated time 10.5 and open 0.25, alongside the fixed
        // values shown.
        assertEquals(new BookModel.State(10.5F, 0, 0.5F, 0.25F), m.state());
    }

    @Test
    void creativeTab() {
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(rl("grape_flavored:grape_flavored"));
        // The display items are read only after the contents are built, here with an empty feature
        // flag set and the boolean argument false.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlagSet.of(), false, LEVEL.registryAccess()));
        assertSame(ModBlocks.HYPER_ENCHANTING_TABLE.get().asItem(), tab.getIconItem().getItem());
        assertEquals(Component.translatable("creativetab.grape_flavored"), tab.getDisplayName());
        // The leading space matters: replacing each space with " music_disc_" prefixes every disc
        // name, including the first, and separates it from "prismatic_concrete".
        String discs = " abandon_ship una_bala cant_stop elevator_music all_the_things_she_said tropicala undead voyage bonus_level breeze"
                + " below no_escape snowstorm time warden-run whispering_woods beginning new_world minecraft";
        String all = "enchanted_bookshelf catalyzed_enchanted_bookshelf hyper_enchanting_table deepslate_furnace blackstone_furnace soul_furnace"
                + " soul_deepslate_furnace soul_blackstone_furnace soul_blast_furnace soul_smoker netherite_anvil prismatic_concrete"
                + discs.replace(" ", " music_disc_") + " blank_music_disc butchers_sword toolsmiths_secret weaponsmiths_club"
                + " mysterious_bundle rare_mysterious_bundle epic_mysterious_bundle";
        // The comparison uses item registry paths in exact display order, so adding, removing or
        // reordering a tab entry fails it.
        assertEquals(List.of(all.split(" ")), tab.getDisplayItems().stream().map(i -> BuiltInRegistries.ITEM.getKey(i.getItem()).getPath()).toList());
    }
}
