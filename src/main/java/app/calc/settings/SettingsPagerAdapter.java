/*
 * Feeds a paged settings screen with nine pages. getItem builds a new preference fragment for each
 * position from 0 to 8, and getPageTitle returns the matching label from string resources. It
 * reads that label through the Context captured at construction. Because the constructor is
 * private, instances come from newInstance, which takes both the fragment manager and the context
 * from one AppCompatActivity.
 */
package app.calc.settings;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import app.calc.settings.pages.AboutFragment;
import app.calc.settings.pages.CalculationPrefsFragment;
import app.calc.settings.pages.CurrencyPrefsFragment;
import app.calc.settings.pages.DisplayPrefsFragment;
import app.calc.settings.pages.EditorPrefsFragment;
import app.calc.settings.pages.FormatPrefsFragment;
import app.calc.settings.pages.GeneralPrefsFragment;
import app.calc.settings.pages.GraphPrefsFragment;
import app.calc.settings.pages.KeyboardPrefsFragment;

import com.soltavik.calc.graph.R;

import java.io.IOException;
import java.nio.FloatBuffer;

public class SettingsPagerAdapter extends FragmentPagerAdapter {
    public Number number;
    public StringBuilder builder;
    protected ProcessBuilder processBuilder;
    private final Context context;

    /**
     * Keeps the context only so that getPageTitle can resolve string resources.
     */
    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public static PagerAdapter newInstance(android.support.v7.app.AppCompatActivity activity) {
        return new SettingsPagerAdapter(activity.getSupportFragmentManager(), activity);
    }

    private FloatBuffer getFloatBuffer() {
        return null;
    }

    private Exception getException() {
        return null;
    }

    /**
     * Positions follow the same order as getPageTitle. Any position outside 0 to 8 falls back to a
     * new FormatPrefsFragment; for example, position 9 gives the format page again.
     * FragmentPagerAdapter calls this only when it does not already hold a fragment for that
     * position.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DisplayPrefsFragment.newInstance();
            case 1:
                return KeyboardPrefsFragment.newInstance();
            case 2:
                return FormatPrefsFragment.newInstance();
            case 3:
                return CalculationPrefsFragment.newInstance();
            case 4:
                return GeneralPrefsFragment.newInstance();
            case 5:
                return CurrencyPrefsFragment.newInstance();
            case 6:
                return EditorPrefsFragment.newInstance();
            case 7:
                return GraphPrefsFragment.newInstance();
            case 8:
                return AboutFragment.newInstance();
            default:
                return FormatPrefsFragment.newInstance();
        }
    }

    /**
     * This count must match the cases in getItem and getPageTitle. Raising it without adding cases
     * would show extra format pages with empty titles.
     */
    @Override
    public int getCount() {
        return 9;
    }

    /**
     * Labels map by position, so position 4 (GeneralPrefsFragment) shows vibrate_and_sound, 5
     * (CurrencyPrefsFragment) shows unit_converter and 6 (EditorPrefsFragment) shows programming.
     * Positions outside 0 to 8 get an empty title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.display);
            case 1:
                return context.getString(R.string.keyboard);
            case 2:
                return context.getString(R.string.format);
            case 3:
                return context.getString(R.string.calculation);
            case 4:
                return context.getString(R.string.vibrate_and_sound);
            case 5:
                return context.getString(R.string.unit_converter);
            case 6:
                return context.getString(R.string.programming);
            case 7:
                return context.getString(R.string.graph);
            case 8:
                return context.getString(R.string.about);
        }
        return "";
    }

    public IOException getIoException() {
        return null;
    }

    protected Runnable getRunnable() {
        return null;
    }
}
