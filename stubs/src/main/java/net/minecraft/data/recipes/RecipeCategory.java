// Stand-in for Minecraft's RecipeCategory: a recipe's book category (also its advancement folder).
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC;

    public String getFolderName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
