package net.mivitec.ninjaweapons.example;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.Predicate;

import net.mivitec.ninjaweapons.entity.custom.ShurikenProjectileEntity;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Does the host's part and no more: loads the mod through the stand-in loader as a client, prints
 * what it registered, then lets a player throw a shuriken at a mob and prints the mob's health.
 * With the argument "data" it does the host's data run instead, writing the mod's generated
 * resources.
 */
public class NinjaWeaponsExample {
    private static final Predicate<ResourceLocation> MOD = id -> id.m_135827_().equals("ninjaweapons");

    public static void main(String[] args) throws IOException {
        if (args.length > 0 && args[0].equals("data")) {
            DatagenModLoader.runData(Path.of("ninjaweapons/src/generated/resources"), Path.of("ninjaweapons/src/main/resources"));
            System.out.println("data generated into ninjaweapons/src/generated/resources");
            return;
        }
        ModLoader.load(Dist.CLIENT);
        print("items", ForgeRegistries.ITEMS);
        print("entity types", ForgeRegistries.ENTITY_TYPES);
        print("particle types", ForgeRegistries.PARTICLE_TYPES);
        print("creative tabs", ForgeRegistries.getRegistry(Registries.f_279569_));
        System.out.println("dispenser behaviours: " + DispenserBlock.DISPENSER_REGISTRY.size() + " "
                + DispenserBlock.DISPENSER_REGISTRY.keySet());
        System.out.println("entity renderers: " + Minecraft.m_91087_().rendererProviders().size() + " "
                + Minecraft.m_91087_().rendererProviders().keySet());

        // A player at the origin faces a mob 5 blocks away along +z (yaw 0) and throws.
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 0, 0.5);
        player.m_20242_(true);
        level.m_7967_(player);
        Monster mob = Monster.TYPE.m_20615_(level);
        mob.m_6034_(0.5, 0, 5.5);
        mob.m_20242_(true);
        level.m_7967_(mob);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(NinjaWeaponsItems.SHURIKEN.get(), 16));

        System.out.println("mob health before: " + mob.m_21223_());
        player.useItem(InteractionHand.MAIN_HAND);
        int ticks = 0;
        while (!level.getEntitiesOfClass(ShurikenProjectileEntity.class, mob.getBoundingBox().m_82400_(64)).isEmpty() && ticks < 100) {
            level.tick();
            ticks++;
        }
        System.out.println("shuriken landed after " + ticks + " ticks; shurikens left in hand: "
                + player.m_21205_().m_41613_());
        System.out.println("mob health after: " + mob.m_21223_());
    }

    private static void print(String what, IForgeRegistry<?> registry) {
        var ids = registry.getKeys().stream().filter(MOD).sorted().toList();
        System.out.println(what + ": " + ids.size() + " " + ids);
    }
}
