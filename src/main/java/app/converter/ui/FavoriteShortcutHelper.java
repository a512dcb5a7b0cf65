/*
 * Builds a home-screen shortcut for a favorite conversion. The label joins the two unit symbols,
 * the intent reopens UnitConverterActivity with the category, source and target codes as extras,
 * and the icon comes from a theme attribute of the category. The request goes through
 * ShortcutManagerCompat and is skipped when the launcher cannot pin shortcuts.
 */
package app.converter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.IconCompat;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.conversion.UnitConverterActivity;

import java.io.CharArrayReader;
import java.math.BigInteger;
import java.math.MathContext;

import app.units2.UnitRepository;
import app.units.model.Category;
import app.units.model.ConversionUnit;

public class FavoriteShortcutHelper {

    protected Process pendingProcess;
    protected MathContext mathContext;
    protected CharArrayReader pendingReader;
    protected BigInteger pendingBigInt;

    private static Intent.ShortcutIconResource getShortcutIconResourceCompat(Context context, int iconResource) {
        return Intent.ShortcutIconResource.fromContext(context, iconResource);
    }

    /**
     * Requests a pinned shortcut that opens the converter with the given units
     *
     * @param context        - context
     * @param category       - the category code
     * @param sourceUnitCode - source convertible unit
     * @param targetUnit     - target convertible unit
     * @return false if pinned shortcuts aren't supported
     */
    public static boolean addFavoriteShortcut(Context context,
                                                 String category,
                                                 ConversionUnit sourceUnitCode,
                                                 ConversionUnit targetUnit) {
        // The Category object is needed only for the icon; the intent itself carries the raw
        // category code passed in.
        Category c = UnitRepository.getInstance(context).findByCode(category);
        //eg: mass: kg to g
        String label = sourceUnitCode.getSymbol(context)
                + context.getString(R.string.favorites_to)
                + targetUnit.getSymbol(context);
        // With ACTION_MAIN and the three extras, the activity can open straight into this category
        // and unit pair.
        Intent shortcutIntent = new Intent(context, UnitConverterActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra(ConverterKeys.SELECTED_CATEGORY_CODE, category);
        shortcutIntent.putExtra(ConverterKeys.SELECTED_SOURCE_UNIT_CODE, sourceUnitCode.getCode());
        shortcutIntent.putExtra(ConverterKeys.EXTRA_TARGET_UNIT_CODE, targetUnit.getCode());

        if (android.support.v4.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The label also serves as the shortcut id, so pinning the same unit pair twice reuses
            // one id. No callback is passed, so a true result only means the request was sent.
            android.support.v4.content.pm.ShortcutManagerCompat.requestPinShortcut(context,
                    new android.support.v4.content.pm.ShortcutInfoCompat.Builder(context, label)
                            .setIntent(shortcutIntent)
                            .setShortLabel(label)
                            .setIcon(getShortcutIcon(context, c))
                            .build(), null);
            return true;
        }
        return false;
    }

    private static IconCompat getShortcutIcon(Context context, Category category) {
        // The value from getScale is resolved as a theme attribute. When it does not resolve to a
        // resource, getResourceId falls back to R.mipmap.ic_metrics, and the TypedArray is
        // recycled before the icon is built.
        TypedArray resourcesIcon = context.obtainStyledAttributes(new int[]{category.getScale()});
        @DrawableRes int resIcon = resourcesIcon.getResourceId(0, R.mipmap.ic_metrics);
        resourcesIcon.recycle();
        return IconCompat.createWithResource(context, resIcon);
    }
}
