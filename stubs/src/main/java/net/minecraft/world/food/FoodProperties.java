// Stands in for the Minecraft class net.minecraft.world.food.FoodProperties.
package net.minecraft.world.food;

/** What eating an item gives: nutrition (the stand-in keeps no saturation: nothing reads it). */
public class FoodProperties {
    private final int nutrition;

    private FoodProperties(int nutrition) {
        this.nutrition = nutrition;
    }

    public int getNutrition() {
        return nutrition;
    }

    public static class Builder {
        private int nutrition;

        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder m_38758_(float saturationModifier) {
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(nutrition);
        }
    }
}
