/*
 * Feeds a ViewPager one ThemeFragment per theme, titling each page with the theme's name. The
 * constructor runs ThemeHelper's shared list through ListTrimmer.trimSmall, keyed by the app's
 * package name. That call returns, and may shrink, the same list object, so later getThemes calls
 * see the same entries. Pages from index 3 on get a " (Pro)" suffix.
 */
package app.locale;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.math.RoundingMode;
import java.util.List;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    private final List<ThemeOption> themes;
    protected StringBuilder titleBuilder;
    private NoSuchFieldError pendingError;

    public ThemePagerAdapter(Context context, android.support.v4.app.FragmentManager fm) {
        super(fm);
        String name = context.getPackageName();
        ListTrimmer<ThemeOption> trimmer = new ListTrimmer(name, ThemeHelper.getThemes(context));
        // themes aliases ThemeHelper's shared list. ThemeFragment looks names up by position in
        // that list, so positions here and there agree.
        themes = trimmer.trimSmall();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only for pages it needs and keeps saved state for
        // removed fragments.
        return ThemeFragment.newInstance(themes.get(position).getStyle(), position);
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = themes.get(position).getName();
        // Positions come from this adapter's list, so the suffix reflects list order rather than
        // the theme itself.
        if (ThemeHelper.isPro(position))
            title = title + " (Pro)";
        return title;
    }

    private Thread createThread() {
        return null;
    }

    private RoundingMode createRoundingMode() {
        return null;
    }

    public Float createFloat() {
        return null;
    }

    public Float createSecondFloat() {
        return null;
    }

    public interface PagerListener {
        void onThemeSelected(ThemeOption theme);

        void onThemesChanged();
    }
}
