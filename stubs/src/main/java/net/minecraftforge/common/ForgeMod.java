// Stands in for the Forge class net.minecraftforge.common.ForgeMod.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Forge's own registered things; here only the swim speed attribute (base 1). */
public class ForgeMod {
    private static final ResourceLocation SWIM_SPEED_ID = new ResourceLocation("forge", "swim_speed");

    static {
        ForgeRegistries.ATTRIBUTES.register(SWIM_SPEED_ID, new Attribute("forge:swim_speed", 1.0));
    }

    public static final RegistryObject<Attribute> SWIM_SPEED = RegistryObject.create(SWIM_SPEED_ID, ForgeRegistries.ATTRIBUTES);
}
