// Stands in for the Minecraft class net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

/** A player's food level, up to 20: eating adds the food's nutrition. */
public class FoodData {
    private int foodLevel = 20;

    public void eat(int nutrition) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }
}
