/*
 * Enumerates the built-in themes, each pairing a style resource id with the name shown to users.
 * ThemeHelper.loadThemes copies them in declaration order and moves the one matching default_theme
 * to the front. The order here therefore decides which themes fall below MIN_PRO_THEME_INDEX.
 */
package app.locale;

import com.soltavik.calc.graph.R;

public enum ThemeStyle implements ThemeOption {
    /**
     * Reordering constants changes which themes are free. After the default moves to index 0, the
     * first two other constants in this order fill indices 1 and 2.
     */
    ThemeSolidBlack(R.style.ThemeSolidBlack, "Black"),
    ThemeSolidWhite(R.style.ThemeSolidWhite, "White"),
    ThemeShadesOfGrey(R.style.ThemeShadesOfGrey, "Shade of grey"),
    ThemeAmoled(R.style.ThemeAmoled, "Amoled"),
    ThemeAnalog(R.style.ThemeAnalog, "Analog"),
    ThemeBlackWithBlue(R.style.ThemeBlackWithBlue, "Black Blue"),
    ThemeBlackWithGold(R.style.ThemeBlackWithGold, "Black Gold"),
    ThemeBlackWithGray(R.style.ThemeBlackWithGray, "Black Gray"),
    ThemeBluishBlackWithWhite(R.style.ThemeBluishBlackWithWhite, "Bluish Black White"),
    ThemeBluishGrayWithGreen(R.style.ThemeBluishGrayWithGreen, "Bluish Black Green"),
    ThemeLightGray(R.style.ThemeLightGray, "Light Gray"),
    ThemeNeonBlue(R.style.ThemeNeonBlue, "Neon Blue"),
    ThemeNeonGreen(R.style.ThemeNeonGreen, "Neon Green"),
    ThemeNeonOrange(R.style.ThemeNeonOrange, "Neon Orange"),
    ThemeOrange(R.style.ThemeOrange, "Orange"),
    ThemePinkRed(R.style.ThemePinkRed, "Pink Red"),
    ThemeTronBlue(R.style.ThemeTronBlue, "Tron Blue"),
    ThemeTurquoiseWithWhite(R.style.ThemeTurquoiseWithWhite, "Turquoise White"),
    ThemeWhiteWithBlue(R.style.ThemeWhiteWithBlue, "White Blue"),
    ThemeColorful(R.style.ThemeColorful, "Colorful"),

    ThemeGradientGreen(R.style.ThemeGradientGreen, "Gradient Green"),
    ThemeGradientRed(R.style.ThemeGradientRed, "Gradient Red"),
    ThemeGradientPurple(R.style.ThemeGradientPurple, "Gradient Purple"),
    ThemeGradientMagenta(R.style.ThemeGradientMagenta, "Gradient Magenta"),
    ThemeGradientBlue(R.style.ThemeGradientBlue, "Gradient Blue"),
    ThemeGradientGreenBlack(R.style.ThemeGradientGreenBlack, "Gradient GreenBlack"),

    ThemeTavern(R.style.ThemeTavern, "Tavern"),
    ThemeBusiness(R.style.ThemeBusiness, "Business"),
    ThemeOffice(R.style.ThemeOffice, "Office"),
    ThemeRetro(R.style.ThemeRetro, "Retro"),
    ThemeModern(R.style.ThemeModern, "Modern");

    private final int styleRes;
    private final String displayName;

    ThemeStyle(int styleRes, String displayName) {
        this.styleRes = styleRes;
        this.displayName = displayName;
    }

    @Override
    public String getName() {
        return displayName;
    }

    @Override
    public int getStyle() {
        return styleRes;
    }
}
