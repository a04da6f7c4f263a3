/*
 * Generates the mod's recipe data: the provider is built from a PackOutput, and its overridden
 * m_245200_ receives a Consumer of FinishedRecipe. A chain of ShapedRecipeBuilder calls then
 * pushes one shaped recipe per mod item into that consumer. Most chains hand their recipe straight
 * to the consumer. The TORIBIHOU chain instead wraps its recipe in a CustomResultRecipeBuilder
 * together with the shared nbt field, which is filled just before. Two static helpers feed a
 * shared loop that builds one SimpleCookingRecipeBuilder recipe per listed ingredient; the helpers
 * differ only in the serializer and the id suffix they pass.
 */
package net.mivitec.ninjaweapons.datagen.server;

import java.util.List;
import java.util.function.Consumer;

import net.mivitec.ninjaweapons.item.NinjaWeaponsItems;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * Extends RecipeProvider to get its static helpers m_176602_ and m_125977_, used for every unlock
 * criterion below, and implements IConditionBuilder without calling any of its methods here.
 */
public class NinjaWeaponsRecipeProvider extends RecipeProvider implements IConditionBuilder
{

	/**
	 * One tag is kept per provider and reused: m_245200_ writes its "Damage" entry and passes this
	 * same object to the TORIBIHOU wrapper, so a second run overwrites the entry instead of
	 * creating a new tag.
	 */
	CompoundTag nbt = new CompoundTag();
	
	public NinjaWeaponsRecipeProvider(PackOutput pOutput)
	{
		super(pOutput);
	}

	/**
	 * Every recipe below is independent and starts on a fresh ShapedRecipeBuilder. It gets its row
	 * strings and key bindings, then an unlock criterion built by m_176602_ and m_125977_ from one
	 * item, and ends with m_176498_ handing the result to pWriter. Builders started with m_246608_
	 * take a result count as the third argument (4 or 2 here); those started with m_245327_ take
	 * none.
	 */
	@Override
	protected void m_245200_(Consumer<FinishedRecipe> pWriter)
	{
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.TEKKOUKAGI.get())
		.m_126130_(" II")
		.m_126130_("III")
		.m_126130_("SI ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('S', Items.f_42401_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, NinjaWeaponsItems.SHURIKEN.get(),4)
		.m_126130_(" I ")
		.m_126130_("I I")
		.m_126130_(" I ")
		.m_126127_('I', Items.f_42416_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.TETSUBISHI.get())
		.m_126130_(" I ")
		.m_126130_("III")
		.m_126127_('I', Items.f_42749_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		// Only two row strings are given, so this shape is two rows tall, with four S cells in
		// total.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.MOKUBISHI.get())
		.m_126130_(" S ")
		.m_126130_("SSS")
		.m_126127_('S', Items.f_42398_)
		.m_126132_(m_176602_(Items.f_42398_), m_125977_(Items.f_42398_))
		.m_176498_(pWriter);
		// The F key takes the mod's own BLACK_GUN_POWDER, whose recipe is defined further down,
		// and the unlock criterion watches that item too.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.HOUROKUHIYA.get())
		.m_126130_("SBS")
		.m_126130_("BFB")
		.m_126130_("SBS")
		.m_126127_('B', Items.f_42460_)
		.m_126127_('F', NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126127_('S', Items.f_42401_)
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(pWriter);
		// The tag gets "Damage" set to m_41462_() of the TORIBIHOU item minus 299; for example, a
		// return value of 300 would store 1. It is filled before the next chain so that it already
		// holds the value when it is handed over.
		nbt.m_128405_("Damage", NinjaWeaponsItems.TORIBIHOU.get().m_41462_() - 299);
		// Unlike the other chains, m_176498_ here receives a lambda that wraps each produced
		// recipe in a CustomResultRecipeBuilder with the nbt field, and only that wrapper reaches
		// pWriter.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.TORIBIHOU.get())
		.m_126130_("I I")
		.m_126130_("IFI")
		.m_126130_(" I ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('F', Items.f_42613_)
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(recipe -> pWriter.accept(new CustomResultRecipeBuilder(recipe, nbt)));
		ShapedRecipeBuilder.m_245327_(RecipeCategory.FOOD, NinjaWeaponsItems.HYOUROUGAN.get())
		.m_126130_("WSW")
		.m_126130_("SCS")
		.m_126130_("WSW")
		.m_126127_('W', Items.f_42405_)
		.m_126127_('S', Items.f_42501_)
		.m_126127_('C', Items.f_42619_)
		.m_126132_(m_176602_(Items.f_42405_), m_125977_(Items.f_42405_))
		.m_176498_(pWriter);
		// The S key takes STARCH, which is made by the MISC recipe below that yields four per
		// craft.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.FOOD, NinjaWeaponsItems.KIKATSUGAN.get())
		.m_126130_("WSW")
		.m_126130_("SGS")
		.m_126130_("WSW")
		.m_126127_('W', Items.f_42405_)
		.m_126127_('S', NinjaWeaponsItems.STARCH.get())
		.m_126127_('G', Items.f_42677_)
		.m_126132_(m_176602_(Items.f_42405_), m_125977_(Items.f_42405_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, NinjaWeaponsItems.TEKAGI.get())
		.m_126130_("III")
		.m_126130_("I L")
		.m_126130_("  I")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('L', Items.f_42454_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, NinjaWeaponsItems.UCHITAKE.get())
		.m_126130_(" SG")
		.m_126130_(" B ")
		.m_126127_('S', Items.f_42401_)
		.m_126127_('G', NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126127_('B', Items.f_41911_)
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, NinjaWeaponsItems.TORINOKO.get())
		.m_126130_(" S ")
		.m_126130_("PBP")
		.m_126130_(" P ")
		.m_126127_('S', Items.f_42401_)
		.m_126127_('P', Items.f_42516_)
		.m_126127_('B', NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, NinjaWeaponsItems.TORINOKO_BLACK.get())
		.m_126130_(" SI")
		.m_126130_("PBP")
		.m_126130_(" P ")
		.m_126127_('S', Items.f_42401_)
		.m_126127_('P', Items.f_42516_)
		.m_126127_('B', NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126127_('I', Items.f_42532_)
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(pWriter);
		// Eight P cells surround one W cell, and the count of 4 gives four STARCH per craft.
		ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, NinjaWeaponsItems.STARCH.get(),4)
		.m_126130_("PPP")
		.m_126130_("PWP")
		.m_126130_("PPP")
		.m_126127_('P', Items.f_42620_)
		.m_126127_('W', Items.f_42447_)
		.m_126132_(m_176602_(Items.f_42620_), m_125977_(Items.f_42620_))
		.m_176498_(pWriter);
		// Two rows hold three G cells and one C cell, and the leading spaces keep the left column
		// empty.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126130_(" GC")
		.m_126130_(" GG")
		.m_126127_('C', Items.f_42414_)
		.m_126127_('G', Items.f_42403_)
		.m_126132_(m_176602_(Items.f_42403_), m_125977_(Items.f_42403_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, NinjaWeaponsItems.KASHAKEN.get(),4)
		.m_126130_("SI ")
		.m_126130_("IBI")
		.m_126130_(" I ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('S', Items.f_42401_)
		.m_126127_('B', NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.KUNAI.get())
		.m_126130_(" II")
		.m_126130_(" II")
		.m_126130_("N  ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('N', Items.f_42749_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		// m_126124_ binds O to an Ingredient built from eight items, so any of them can fill each
		// of the three diagonal cells, and they may be mixed. The unlock criterion carries the
		// explicit name "has_any_log" and fires on the same eight items, whereas the other chains
		// take their name from m_176602_.
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.BOKKEN.get())
		.m_126130_("  O")
		.m_126130_(" O ")
		.m_126130_("O  ")
		.m_126124_('O', Ingredient.m_43929_(Items.f_41837_, Items.f_41838_, Items.f_41839_, Items.f_41840_, Items.f_41841_, Items.f_41842_, Items.f_220179_, Items.f_271090_))
		.m_126132_("has_any_log", InventoryChangeTrigger.TriggerInstance.m_43199_(Items.f_41837_, Items.f_41838_, Items.f_41839_, Items.f_41840_, Items.f_41841_, Items.f_41842_, Items.f_220179_, Items.f_271090_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.SHIKORO.get())
		.m_126130_(" NI")
		.m_126130_(" IN")
		.m_126130_("S  ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('N', Items.f_42749_)
		.m_126127_('S', Items.f_42398_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		// A single row " C " with a count of 2 means one C yields two results.
		ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, NinjaWeaponsItems.FUNDOTSUBUTE.get(),2)
		.m_126130_(" C ")
		.m_126127_('C', Items.f_151052_)
		.m_126132_(m_176602_(Items.f_151052_), m_125977_(Items.f_151052_))
		.m_176498_(pWriter);
		// Six different keys fill six cells, and the count of 4 gives four results per craft.
		ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, NinjaWeaponsItems.TAIKOKUHIYA.get(),4)
		.m_126130_(" F ")
		.m_126130_("BSP")
		.m_126130_(" HG")
		.m_126127_('F', Items.f_42484_)
		.m_126127_('S', Items.f_42398_)
		.m_126127_('H', Items.f_42402_)
		.m_126127_('P', Items.f_42516_)
		.m_126127_('G', Items.f_42403_)
		.m_126127_('B', NinjaWeaponsItems.BLACK_GUN_POWDER.get())
		.m_126132_(m_176602_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()), m_125977_(NinjaWeaponsItems.BLACK_GUN_POWDER.get()))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, NinjaWeaponsItems.BO_SHURIKEN.get(),2)
		.m_126130_(" I ")
		.m_126130_(" I ")
		.m_126127_('I', Items.f_42416_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_246608_(RecipeCategory.COMBAT, NinjaWeaponsItems.DOKUKEN.get(),2)
		.m_126130_(" S ")
		.m_126130_(" I ")
		.m_126130_(" I ")
		.m_126127_('S', Items.f_42591_)
		.m_126127_('I', Items.f_42416_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.TESSEN.get())
		.m_126130_("II ")
		.m_126130_("III")
		.m_126130_("NII")
		.m_126127_('N', Items.f_42749_)
		.m_126127_('I', Items.f_42416_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.TAKEYARI.get())
		.m_126130_("  B")
		.m_126130_(" B ")
		.m_126130_("B  ")
		.m_126127_('B', Items.f_41911_)
		.m_126132_(m_176602_(Items.f_41911_), m_125977_(Items.f_41911_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.JITTE.get())
		.m_126130_("  I")
		.m_126130_("NI ")
		.m_126130_("L  ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('N', Items.f_42749_)
		.m_126127_('L', Items.f_42454_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
		ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, NinjaWeaponsItems.SAI.get())
		.m_126130_("  I")
		.m_126130_("NI ")
		.m_126130_("IN ")
		.m_126127_('I', Items.f_42416_)
		.m_126127_('N', Items.f_42749_)
		.m_126132_(m_176602_(Items.f_42416_), m_125977_(Items.f_42416_))
		.m_176498_(pWriter);
	}
	
	/**
	 * Passes RecipeSerializer.f_44091_ and the suffix "_from_smelting" to m_245809_, which does
	 * all the work; pIngredients is forwarded unchanged.
	 */
	protected static void m_246272_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
	      m_245809_(pFinishedRecipeConsumer, RecipeSerializer.f_44091_, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_smelting");
	   }

		/**
		 * Same as the helper above but with f_44092_ and "_from_blasting", so both helpers can run
		 * on one list and still produce different ids.
		 */
		protected static void m_245412_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
		   m_245809_(pFinishedRecipeConsumer, RecipeSerializer.f_44092_, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_blasting");
		}

		/**
		 * The loop emits one cooking recipe per entry of pIngredients, each with a single-item
		 * ingredient, so an empty list writes nothing. Each id is "ninjaweapons:" +
		 * m_176632_(pResult) + pRecipeName + "_" + m_176632_(itemlike). For example, if m_176632_
		 * gave "x" for the result and "y" for the input, a call with "_from_blasting" would write
		 * "ninjaweapons:x_from_blasting_y".
		 */
		protected static void m_245809_(Consumer<FinishedRecipe> pFinishedRecipeConsumer, RecipeSerializer<? extends AbstractCookingRecipe> pCookingSerializer, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup, String pRecipeName) {
		   
			for(ItemLike itemlike : pIngredients)
			{
				// pGroup is passed to m_126145_ for every recipe, and the unlock criterion is
				// built from the current input, so each recipe unlocks on its own input item.
				// m_176500_ then writes the recipe under the explicit id built above.
				SimpleCookingRecipeBuilder.m_247607_(Ingredient.m_43929_(itemlike), pCategory, pResult, pExperience, pCookingTime, pCookingSerializer).m_126145_(pGroup).m_126132_(m_176602_(itemlike), m_125977_(itemlike)).m_176500_(pFinishedRecipeConsumer, "ninjaweapons:"+m_176632_(pResult) + pRecipeName + "_" + m_176632_(itemlike));
			}
		}

}
