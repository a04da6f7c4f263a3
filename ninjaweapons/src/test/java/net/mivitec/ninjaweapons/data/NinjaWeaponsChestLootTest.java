/*
 * Checks the generated loot modifiers at run time. A manager built over the generated resources is
 * asked 2000 times for the jungle temple chest loot, and the number of sword stacks it adds must
 * fall near a fifth of the rolls. The same random then runs on for the suiton manual, which that
 * table must never receive, and for an unknown table, which must get nothing. One random seeded
 * with 7 is shared by every call, so the order of the calls fixes each count.
 */
package net.mivitec.ninjaweapons.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Random;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class NinjaWeaponsChestLootTest {

    /**
     * Runs 2000 separate rolls, each on a fresh empty list, and sums the stacks whose item matches
     * wanted's, so a roll that added two matching stacks counts twice. The random is shared across
     * rolls and with the caller, so results depend on call order.
     */
    private static int rolls(LootModifierManager manager, String table, ItemStack wanted, Random random) {
        int found = 0;
        for (int i = 0; i < 2000; i++) {
            ObjectArrayList<ItemStack> loot = manager.modifyLoot(new ObjectArrayList<>(), new LootContext(new ResourceLocation(table), random));
            found += (int) loot.stream().filter(stack -> stack.m_150930_(wanted.m_41720_())).count();
        }
        return found;
    }

    @Test
    void generatedModifiersAddTheirItemsToTheirTablesOnly() throws IOException {
        ModLoader.load(Dist.DEDICATED_SERVER);
        LootModifierManager manager = new LootModifierManager(Path.of("src/generated/resources"));
        Random random = new Random(7);
        ItemStack sword = new ItemStack(NinjaWeaponsItems.NINJA_SWORD.get());

        int swords = rolls(manager, "minecraft:chests/jungle_temple", sword, random);
        // The window is 400 (0.2 × 2000) ± 60 with exclusive bounds, so counts 341 through 459
        // pass.
        assertTrue(swords > 340 && swords < 460, "about 20% of 2000 rolls, got " + swords);
        assertEquals(0, rolls(manager, "minecraft:chests/jungle_temple", new ItemStack(NinjaWeaponsItems.SUITON_MANUAL.get()), random));
        // Unlike rolls, this one list is reused across all 200 rolls, so a single addition on any
        // roll would still be present at the end.
        ObjectArrayList<ItemStack> other = new ObjectArrayList<>();
        for (int i = 0; i < 200; i++) {
            manager.modifyLoot(other, new LootContext(new ResourceLocation("minecraft:chests/no_such_table"), random));
        }
        assertTrue(other.isEmpty());
    }
}
