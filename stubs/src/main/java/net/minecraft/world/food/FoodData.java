// Stands in for the Minecraft class net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

/**
 * A player's food level (up to 20) and saturation (up to the food level). Stand-in rule: eating adds
 * the food's nutrition and its saturation value as they stand.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel;

    public void m_38707_(int nutrition, float saturation) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturationLevel = Math.min(saturationLevel + saturation, foodLevel);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float m_38722_() {
        return saturationLevel;
    }

    public boolean m_38721_() {
        return foodLevel < 20;
    }
}
