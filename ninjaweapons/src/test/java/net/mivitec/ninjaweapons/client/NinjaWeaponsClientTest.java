/*
 * Loads the mod on the client and checks what it shows. The creative tab must have its title, icon
 * and item order; exactly nine model layers must be registered. Each of the 16 entity types is
 * drawn either by a thrown-item renderer showing the entity's own item or by a model renderer that
 * binds its texture, draws its baked layer and, except for the two caltrops, turns with yaw and
 * pitch blended by partialTicks. Further tests measure the kunai and bo shuriken geometry, the
 * flame's drawn scale, and the cloud particles' sprites, drift and lifetime.
 */
package net.mivitec.ninjaweapons.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mivitec.ninjaweapons.entity.NinjaWeaponsEntities;
import net.mivitec.ninjaweapons.entity.custom.ToribihouFlameProjectileEntity;
import net.mivitec.ninjaweapons.entity.model.BoShurikenModel;
import net.mivitec.ninjaweapons.entity.model.DokukenModel;
import net.mivitec.ninjaweapons.entity.model.KashakenModel;
import net.mivitec.ninjaweapons.entity.model.MokubishiModel;
import net.mivitec.ninjaweapons.entity.model.ShurikenModel;
import net.mivitec.ninjaweapons.entity.model.TaikokuhiyaModel;
import net.mivitec.ninjaweapons.entity.model.TetsubishiModel;
import net.mivitec.ninjaweapons.entity.model.ThrownKunaiModel;
import net.mivitec.ninjaweapons.entity.model.TsubuteModel;
import net.mivitec.ninjaweapons.item.NinjaWeaponsCreativeTab;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.mivitec.ninjaweapons.particle.NinjaWeaponsParticles;
import net.mivitec.ninjaweapons.particle.custom.SmokeCloudParticle;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class NinjaWeaponsClientTest {
    /**
     * The single client instance; renderers, baked layers and the particle engine are all reached
     * through it.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    /**
     * One expected model renderer: the layer it bakes, the texture file name under
     * textures/entity, and whether it follows the entity's yaw and pitch.
     */
    private record Shown(ModelLayerLocation layer, String texture, boolean turns) {
    }

    // The model renderers by entity id: the layer they bake, the texture they name, whether they
    // follow the entity's yaw and pitch (the caltrops lie in one fixed orientation).
    private static final Map<String, Shown> MODELS = Map.of(
            "thrown_kunai", new Shown(ThrownKunaiModel.LAYER_LOCATION, "kunai", true),
            "shuriken_projectile", new Shown(ShurikenModel.LAYER_LOCATION, "shuriken", true),
            "kashaken_projectile", new Shown(KashakenModel.LAYER_LOCATION, "kashaken", true),
            "fundo_tsubute_projectile", new Shown(TsubuteModel.LAYER_LOCATION, "tsubute", true),
            "taikokuhiya_projectile", new Shown(TaikokuhiyaModel.LAYER_LOCATION, "taikokuhiya", true),
            "bo_shuriken_projectile", new Shown(BoShurikenModel.LAYER_LOCATION, "bo_shuriken", true),
            "dokuken_projectile", new Shown(DokukenModel.LAYER_LOCATION, "dokuken", true),
            "tetsubishi_projectile", new Shown(TetsubishiModel.LAYER_LOCATION, "tetsubishi", false),
            "mokubishi_projectile", new Shown(MokubishiModel.LAYER_LOCATION, "mokubishi", false));

    /**
     * JUnit makes a new test instance per test, so each test spawns its entities and particles
     * into a level of its own.
     */
    private final ClientLevel level = new ClientLevel();

    /**
     * Run once before all tests, since the static client, registries and layers are shared by
     * every test.
     */
    @BeforeAll
    static void loadClient() {
        ModLoader.load(Dist.CLIENT);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static MultiBufferSource.BufferSource draw(Entity entity, float partialTicks) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        EntityRenderer renderer = MC.createRenderer(entity.m_6095_());
        renderer.m_7392_(entity, entity.m_146908_(), partialTicks, poseStack, buffer, 0);
        assertTrue(poseStack.clear());
        return buffer;
    }

    /**
     * Sets the previous and current yaw and pitch, draws at partialTicks, and flattens the
     * vertices of the first buffer into x, y, z triples. Only the first buffer is read, which
     * suits model renderers, since they draw into exactly one.
     */
    private static float[] positions(Entity entity, float yawO, float yaw, float pitchO, float pitch, float partialTicks) {
        entity.f_19859_ = yawO;
        entity.m_146922_(yaw);
        entity.f_19860_ = pitchO;
        entity.m_146926_(pitch);
        List<BufferBuilder.Vertex> vertices = draw(entity, partialTicks).buffers().values().iterator().next().vertices();
        float[] xyz = new float[vertices.size() * 3];
        for (int i = 0; i < vertices.size(); i++) {
            xyz[3 * i] = vertices.get(i).x();
            xyz[3 * i + 1] = vertices.get(i).y();
            xyz[3 * i + 2] = vertices.get(i).z();
        }
        return xyz;
    }

    /**
     * Flattens the vertices into u, v pairs, in vertex order.
     */
    private static float[] uvs(List<BufferBuilder.Vertex> vertices) {
        float[] uv = new float[vertices.size() * 2];
        for (int i = 0; i < vertices.size(); i++) {
            uv[2 * i] = vertices.get(i).u();
            uv[2 * i + 1] = vertices.get(i).v();
        }
        return uv;
    }

    /**
     * Picks every third value starting at index 1, the y of each triple.
     */
    private static float[] ys(float[] xyz) {
        float[] y = new float[xyz.length / 3];
        for (int i = 0; i < y.length; i++) {
            y[i] = xyz[3 * i + 1];
        }
        return y;
    }

    @Test
    void creativeTabListsTheModsItemsUnderItsTitleAndIcon() {
        CreativeModeTab tab = NinjaWeaponsCreativeTab.NINJA_WEAPONS_TAB.get();
        assertEquals("creativetab.ninja_weapons_tab", tab.getDisplayName().getString());
        assertSame(NinjaWeaponsItems.NINJA_SWORD.get(), tab.getIconItem().m_41720_());
        // The tab must list exactly these 34 item paths in this order; a List compares order too.
        // Three of the 37 registered items are left out of the tab.
        assertEquals(List.of(("ninja_sword sai jitte tekkoukagi tessen takeyari bokken shikoro kunai shuriken kashaken"
                + " bo_shuriken dokuken tetsubishi mokubishi hourokuhiya taikokuhiya toribihou fundotsubute tekagi uchitake"
                + " torinoko torinoko_black hyourougan kikatsugan black_gun_powder starch suiton_manual katon_manual"
                + " dahou_manual ansatsu_manual hishingyou_manual enton_manual onmitsu_manual").split(" ")),
                tab.getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList());
    }

    @Test
    void theNineLayersAreRegistered() {
        // A set comparison: all nine layers and nothing more, whatever order they were registered
        // in.
        assertEquals(Set.copyOf(MODELS.values().stream().map(Shown::layer).toList()), MC.entityModels.layers());
    }

    @Test
    void everyEntityTypeIsDrawnByItsRenderer() {
        List<EntityType<?>> types = ForgeRegistries.ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("ninjaweapons")).toList();
        // Nine of the 16 types have a model renderer in MODELS; the remaining 7 are expected to
        // use thrown-item renderers.
        assertEquals(16, types.size());
        int thrownItems = 0;
        for (EntityType<?> type : types) {
            Entity entity = type.m_20615_(level);
            Shown shown = MODELS.get(ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_());
            MultiBufferSource.BufferSource drawn = draw(entity, 1.0F);
            if (shown == null) {
                // A thrown-item renderer draws the item its entity shows.
                assertInstanceOf(ThrownItemRenderer.class, MC.createRenderer(type));
                // The item drawn must match the item the entity's ItemSupplier returns.
                assertSame(((ItemSupplier) entity).m_7846_().m_41720_(), drawn.items().get(0).stack().m_41720_());
                thrownItems++;
                continue;
            }
            // One buffer, bound to the renderer's texture, holding what the model's own layer draws.
            RenderType renderType = drawn.buffers().keySet().iterator().next();
            assertEquals(1, drawn.buffers().size());
            assertEquals(new ResourceLocation("ninjaweapons", "textures/entity/" + shown.texture() + ".png"), renderType.texture());
            MultiBufferSource.BufferSource alone = new MultiBufferSource.BufferSource();
            // The baked layer is drawn alone at an identity pose into the same render type. Only
            // uvs are compared, since the renderer's transforms move the vertices but leave
            // texture coordinates as they are.
            MC.entityModels.bakeLayer(shown.layer()).m_104306_(new PoseStack(), alone.getBuffer(renderType), 0, 0, 1, 1, 1, 1);
            assertArrayEquals(uvs(alone.buffers().get(renderType).vertices()), uvs(drawn.buffers().get(renderType).vertices()));

            // Previous and current angles are equal here, so partialTicks has no effect; each draw
            // varies a single angle.
            float[] still = positions(entity, 0, 0, 0, 0, 1);
            float[] yawed = positions(entity, 30, 30, 0, 0, 1);
            float[] pitched = positions(entity, 0, 0, 20, 20, 1);
            if (shown.turns()) {
                // Yaw turns about the vertical: heights stay, the rest moves; pitch moves it too,
                // and both are blended from the previous tick by partialTicks.
                assertArrayEquals(ys(still), ys(yawed), 1e-4F);
                assertFalse(Arrays.equals(still, yawed));
                assertFalse(Arrays.equals(still, pitched));
                // Blending 0 to 60 yaw and 0 to 40 pitch at partialTicks 0.5 gives 30 and 20, so
                // it must match drawing at 30 and 20 outright.
                assertArrayEquals(positions(entity, 30, 30, 20, 20, 1), positions(entity, 0, 60, 0, 40, 0.5F), 1e-4F);
            } else {
                // Caltrops ignore both angles: every vertex position is unchanged.
                assertArrayEquals(still, yawed);
                assertArrayEquals(still, pitched);
            }
        }
        // 7 thrown-item types plus the 9 model types make up all 16.
        assertEquals(7, thrownItems);
    }

    /** How far the drawn vertices reach along the axis (0 x, 1 y, 2 z). */
    private static float span(float[] xyz, int axis) {
        // The maximum starts at -Float.MAX_VALUE, the lowest float (Float.MIN_VALUE is positive),
        // so the first vertex replaces both bounds.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = axis; i < xyz.length; i += 3) {
            min = Math.min(min, xyz[i]);
            max = Math.max(max, xyz[i]);
        }
        return max - min;
    }

    /** At yaw 0 and pitch 0 the flight is along z: the bar, 1 thick, lies along it at the scale. */
    private void assertLiesAlongItsFlight(EntityType<?> type, float length, float scale) {
        // With no rotation the flight is along z, so z measures the length and x and y the
        // thickness.
        float[] xyz = positions(type.m_20615_(level), 0, 0, 0, 0, 1);
        assertEquals(length * scale, span(xyz, 2), 1e-5F);
        assertEquals(scale, span(xyz, 0), 1e-5F);
        assertEquals(scale, span(xyz, 1), 1e-5F);
    }

    @Test
    void kunaiAndBoShurikenLieAlongTheirFlight() {
        // Kunai: 16 × 0.25 gives 4 along z and 0.25 across; bo shuriken: 12 × 0.35 gives 4.2 and
        // 0.35.
        assertLiesAlongItsFlight(NinjaWeaponsEntities.THROWN_KUNAI.get(), 16, 0.25F);
        assertLiesAlongItsFlight(NinjaWeaponsEntities.BO_SHURIKEN_PROJECTILE.get(), 12, 0.35F);
    }

    @Test
    void flameIsDrawnAtItsCurrentScale() {
        ToribihouFlameProjectileEntity flame = NinjaWeaponsEntities.TORIBIHOU_FLAME_PROJECTILE.get().m_20615_(level);
        // After one tick the flame's scale is 0.6, and the item it is drawn as must carry 0.6 on
        // all three axes.
        flame.m_8119_();
        MultiBufferSource.BufferSource.DrawnItem item = draw(flame, 1.0F).items().get(0);
        assertSame(NinjaWeaponsItems.TORIBIHOUFLAME.get(), item.stack().m_41720_());
        assertEquals(0.6F, flame.getCurrentScale(), 1e-6F);
        assertEquals(new Vector3f(0.6F), item.pose().getScale(new Vector3f()));
    }

    @Test
    void cloudParticlesAgeDriftAndEndAtTheirLifetime() {
        ParticleEngine engine = MC.f_91061_;
        int before = engine.particles().size();
        // Both start at (1, 2, 3): smoke drifts at 0.1 along x, black at 0.1 along y. They are
        // appended to the engine's list, so they sit at indices before and before + 1.
        level.m_7106_(NinjaWeaponsParticles.SMOKE_CLOUD_PARTICLES.get(), 1, 2, 3, 0.1, 0, 0);
        level.m_7106_(NinjaWeaponsParticles.BLACK_CLOUD_PARTICLES.get(), 1, 2, 3, 0, 0.1, 0);
        SmokeCloudParticle smoke = assertInstanceOf(SmokeCloudParticle.class, engine.particles().get(before));
        SmokeCloudParticle black = assertInstanceOf(SmokeCloudParticle.class, engine.particles().get(before + 1));
        // One class serves both types, yet each is drawn with the sprite named for its own type.
        assertEquals("ninjaweapons:smoke_cloud", smoke.getSprite().toString());
        assertEquals("ninjaweapons:black_cloud", black.getSprite().toString());

        engine.tick();
        engine.tick();
        // Each tick moves by the speed, which then keeps 96% of itself.
        assertEquals(2, smoke.getAge());
        // The first tick moves 0.1 and the speed becomes 0.1 × 0.96 = 0.096; the second moves
        // 0.096, giving 1.196 on x for smoke and 2.196 on y for black.
        assertEquals(1 + 0.1 + 0.096, smoke.getPos().f_82479_, 1e-6);
        assertEquals(2 + 0.1 + 0.096, black.getPos().f_82480_, 1e-6);
        // 98 more ticks bring the total to 100, equal to the lifetime, and the particle is still
        // present; tick 101 removes it, and black, spawned alongside, goes with it.
        for (int tick = 2; tick < smoke.getLifetime(); tick++) {
            engine.tick();
        }
        assertTrue(engine.particles().contains(smoke));
        engine.tick();
        assertFalse(smoke.isAlive());
        assertFalse(engine.particles().contains(smoke) || engine.particles().contains(black));
    }
}
