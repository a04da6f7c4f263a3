/*
 * Registers, at data-generation time, a fixed list of named loot modifiers, each pairing one item
 * from NinjaWeaponsItems with one vanilla chest loot table. The constructor fixes the namespace,
 * and start builds every entry from the same three parts: a LootTableIdCondition for a table path,
 * a LootItemRandomChanceCondition with a probability, and the item taken from its supplier with
 * get(). No state is shared between entries beyond that namespace; each one builds fresh condition
 * objects. The sword has twelve entries, and six manuals follow. The buried treasure and simple
 * dungeon tables are targeted by the sword and by all six manuals.
 */
package net.mivitec.ninjaweapons.datagen.server;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.mivitec.ninjaweapons.loot.AddItemModifier;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

/**
 * Generates the global loot modifiers that put this mod's sword and manuals into vanilla chest
 * loot. Every entry gives its modifier the same two conditions: an exact loot table id and a
 * random chance. The probability therefore applies per generation of that one table.
 */
public class NinjaWeaponsGlobalLootModifierProvider extends GlobalLootModifierProvider {

    /**
     * output is handed unchanged to the parent provider, which uses it to decide where the
     * generated modifier files are written.
     */
    public NinjaWeaponsGlobalLootModifierProvider(PackOutput output) {
        // This is the namespace for the generated modifiers, so each name given to add becomes an
        // id like "ninjaweapons:ninja_sword_from_jungle_temple".
        super(output, "ninjaweapons");
    }

    /**
     * The base provider calls start while the data generator runs, and each add call records one
     * named modifier for it to write out. Each entry's condition array holds the table-id
     * condition first and the chance second.
     */
    @Override
    protected void start() {
        // A ResourceLocation without a namespace defaults to "minecraft", so this matches
        // minecraft:chests/ancient_city. A misspelled path raises no error; it matches no table
        // and the modifier never fires. 0.15f means about 15 of every 100 ancient city chests get
        // a sword.
        add("ninja_sword_from_ancient_city", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Sword chances are set per structure, between 0.1 and 0.2. Here 0.2 is about one jungle
        // temple chest in five.
        add("ninja_sword_from_jungle_temple", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/jungle_temple")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // 0.1 is the lowest sword chance, also used for shipwreck treasure, woodland mansion and
        // big underwater ruins. That is roughly one chest in ten.
        add("ninja_sword_from_pillager_outpost", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/pillager_outpost")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.1f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // The katon manual also targets ruined portal, at 0.2. Rolled separately, a chest gets
        // both with about 0.15 × 0.2 = 0.03 chance, roughly three chests in a hundred.
        add("ninja_sword_from_ruined_portal", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/ruined_portal")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // The simple dungeon table is targeted by the sword and by every manual. Counting just the
        // sword and the five manuals at 0.2, each rolled separately, the chance that none of those
        // six adds anything is 0.8^6, about 0.26. A dungeon chest often gains several items.
        add("ninja_sword_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Suiton also targets shipwreck treasure, at 0.2. The chance that neither appears is 0.9 ×
        // 0.8 = 0.72, so about 28 in 100 of these chests get at least one.
        add("ninja_sword_from_shipwreck_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/shipwreck_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.1f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Dahou and ansatsu both add to the mansion table at 0.2. With the sword at 0.1, the
        // chance that none of the three appears is 0.9 × 0.8 × 0.8 = 0.576.
        add("ninja_sword_from_woodland_mansion", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.1f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Hishingyou also targets stronghold corridor at 0.15, so a corridor chest holds both
        // items with about 0.15 × 0.15 = 0.0225 chance, near two in a hundred.
        add("ninja_sword_from_stronghold_corridor", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_corridor")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Suiton's entry for this same table uses 0.2, double the sword's 0.1. Raising the sword
        // here does not change how often the manual appears.
        add("ninja_sword_from_underwater_ruin_big", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.1f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Buried treasure is shared with every manual, and each modifier rolls on its own.
        // Changing one chance here leaves the others untouched.
        add("ninja_sword_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // The chance is compared against a random float in [0, 1). At 1.0 the item would always be
        // added, and at 0 never.
        add("ninja_sword_from_end_city_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/end_city_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));
        // Katon also targets bastion treasure at 0.2. A bastion chest gets neither item with 0.85
        // × 0.8 = 0.68 chance, so about a third gain at least one.
        add("ninja_sword_from_bastion_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/bastion_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.NINJA_SWORD.get()));

        // Manuals follow the same pattern, with one modifier per manual and table. Suiton uses 0.2
        // in all four of its tables, about one chest in five each.
        add("suiton_manual_from_underwater_ruin_big", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.SUITON_MANUAL.get()));
        // The table path in the condition controls where an entry fires. The first argument only
        // names the generated modifier, so changing just that string gives the same loot under a
        // different id.
        add("suiton_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.SUITON_MANUAL.get()));
        // With the sword at 0.1 on this table, the chance of at least one of the two items is 1 −
        // 0.9 × 0.8 = 0.28.
        add("suiton_manual_from_shipwreck_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/shipwreck_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.SUITON_MANUAL.get()));
        // The item comes from its supplier's get() while start runs, so SUITON_MANUAL must be
        // obtainable at that point or the call fails before anything is recorded.
        add("suiton_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.SUITON_MANUAL.get()));

        // Katon shares the simple dungeon and buried treasure tables with suiton. Both are checked
        // independently, so about 0.2 × 0.2 = 0.04 of those chests get both.
        add("katon_manual_from_ruined_portal", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/ruined_portal")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.KATON_MANUAL.get()));
        // Like the other manuals, katon shares this table with the sword. The sword rolls at 0.2
        // here, the same chance as katon.
        add("katon_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.KATON_MANUAL.get()));
        // This is katon's second table shared with the sword, after ruined portal. Here the
        // manual's 0.2 is higher than the sword's 0.15.
        add("katon_manual_from_bastion_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/bastion_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.KATON_MANUAL.get()));
        // Buried treasure entries for the manuals use 0.2 here, while the sword's buried treasure
        // entry uses 0.15.
        add("katon_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.KATON_MANUAL.get()));

        // Dahou and ansatsu target the same four tables at the same 0.2 chance. To make one of
        // them rarer, change only its own entries.
        add("dahou_manual_from_pillager_outpost", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/pillager_outpost")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.DAHOU_MANUAL.get()));
        // Dahou and ansatsu each have their own simple dungeon entry. Both can fire on the same
        // chest, about 0.2 × 0.2 = 0.04 of the time.
        add("dahou_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.DAHOU_MANUAL.get()));
        // Dahou and ansatsu are the only manuals given the mansion table, so the sword at 0.1 is
        // the rarest of the three items added there.
        add("dahou_manual_from_woodland_mansion", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.DAHOU_MANUAL.get()));
        // Buried treasure is dahou's last table. Every dahou entry uses 0.2, so each of its tables
        // gets a manual in about one chest in five.
        add("dahou_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.DAHOU_MANUAL.get()));

        // Pillager outpost now has three entries: the sword at 0.1 and dahou and ansatsu at 0.2.
        // The chance that none fires is 0.9 × 0.8 × 0.8 = 0.576, so about 42 in 100 chests gain
        // something.
        add("ansatsu_manual_from_pillager_outpost", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/pillager_outpost")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ANSATSU_MANUAL.get()));
        // The ansatsu entries mirror dahou's table for table. Only the item supplier and the
        // modifier name differ.
        add("ansatsu_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ANSATSU_MANUAL.get()));
        // Changing this chance changes only the ansatsu roll in mansion chests. Dahou's mansion
        // entry and the sword's keep their own values.
        add("ansatsu_manual_from_woodland_mansion", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ANSATSU_MANUAL.get()));
        // Ansatsu's buried treasure entry rolls separately from the sword and the other manuals on
        // this table, just as its other entries do.
        add("ansatsu_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ANSATSU_MANUAL.get()));

        // Hishingyou uses 0.15 in the ancient city and stronghold corridor, where the sword also
        // appears at 0.15. It uses 0.2 elsewhere.
        add("hishingyou_manual_from_ancient_city", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.HISHINGYOU_MANUAL.get()));
        // Hishingyou's simple dungeon chance is 0.2, higher than the 0.15 it uses in the two
        // tables it shares with the sword at that value.
        add("hishingyou_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.HISHINGYOU_MANUAL.get()));
        // The path here is stronghold_corridor. Enton's stronghold entries name
        // stronghold_crossing and stronghold_library, which are separate tables and do not match
        // this condition.
        add("hishingyou_manual_from_stronghold_corridor", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_corridor")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.HISHINGYOU_MANUAL.get()));
        // Hishingyou's 0.2 on buried treasure is above the sword's 0.15 for the same table.
        add("hishingyou_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.HISHINGYOU_MANUAL.get()));

        // Enton alternates between 0.2 and 0.15 depending on the table.
        add("enton_manual_from_abandoned_shaft", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/abandoned_shaft")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
        // Enton's simple dungeon entries use 0.15, while the other manuals use 0.2 on this table,
        // about 15 chests in 100 instead of 20.
        add("enton_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
        // No other entry targets stronghold_crossing, so this enton roll is the only addition
        // there, at about one chest in five.
        add("enton_manual_from_stronghold_crossing", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_crossing")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
        // At 0.15, this matches the sword's buried treasure chance and sits below the 0.2 used by
        // the other five manuals on this table.
        add("enton_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));

        // Abandoned shaft is targeted only by enton entries, each at 0.2, and by no sword entry.
        add("enton_manual_from_abandoned_shaft", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/abandoned_shaft")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
        // This repeats enton's 0.15 on simple dungeon. The table-id condition alone decides where
        // the entry applies, whatever name is passed to add.
        add("enton_manual_from_simple_dungeon", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
        // Stronghold library is used by no other entry, so enton is the only item these modifiers
        // add to it, at about one library chest in five.
        add("enton_manual_from_stronghold_library", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_library")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.2f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
        // Like every entry, this one calls get() on its item supplier inside start. ENTON_MANUAL
        // must therefore resolve to an item when the data generator runs.
        add("enton_manual_from_buried_treasure", new AddItemModifier(
                new LootItemCondition[] {
                        new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_(),
                        LootItemRandomChanceCondition.m_81927_(0.15f).m_6409_()
                },
                NinjaWeaponsItems.ENTON_MANUAL.get()));
    }
}
