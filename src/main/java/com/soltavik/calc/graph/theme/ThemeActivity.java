package com.soltavik.calc.graph.theme;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.locale.ThemeHelper;
import app.locale.ThemeOption;
import app.locale.ThemePagerAdapter;
import ads.admob.AdListenerWrapper;
import ads.admob.AdsIntervalManager;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.utils.MessageUtils;

import java.io.BufferedOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Activity can select theme
 */
@SuppressWarnings("WeakerAccess")
public class ThemeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener,
        ThemePagerAdapter.PagerListener {

    private FloatingActionButton fab;
    private ViewPager pager;
    /**
     * Indexed directly by pager position in applyThemeAt.
     */
    private List<ThemeOption> themes;

    private String getLabel() {
        return null;
    }

    private void setupPager() {
        pager = (ViewPager) findViewById(R.id.view_pager);

        // 32 dp of side padding with clipToPadding off lets the neighbouring pages show at the
        // edges, and the negative page margin of the same size pulls them in over that padding.
        int paddingLeftRight = MessageUtils.
                dpToPx(this, 32);
        pager.setClipToPadding(false);
        pager.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        pager.setPageTransformer(true, new ExpandingViewPagerTransformer());
        pager.setPageMargin(-paddingLeftRight);

        pager.addOnPageChangeListener(this);
        pager.setOffscreenPageLimit(1); //One each side

        // Tabs and adapter are set 100 ms after this call; until then the pager has no adapter, so
        // a button press in that window applies position 0.
        pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
                tabLayout.setupWithViewPager(pager);
                pager.setAdapter(new ThemePagerAdapter(ThemeActivity.this, getSupportFragmentManager()));
            }
        }, 100);

        fab.setOnClickListener(this);
    }

    private void applyThemeAt(int position) {
        // A pro position is applied only for premium users; others get the upgrade dialog through
        // onThemesChanged and nothing is saved.
        if (ThemeHelper.isPro(position)) {//need pro
            if (!ConnectionUtils.isPremiumUser(this)) {//user has no pro
                onThemesChanged();
                return;
            }
        }
        // position must be below themes.size(), since it indexes the list without a check.
        onThemeSelected(themes.get(position));
    }

    protected String getSummary() {
        return null;
    }

    protected IllegalMonitorStateException getMonitorError() {
        return null;
    }

    public Appendable getAppendable() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fixed style is set before setContentView, so the layout inflates with it.
        setTheme(R.style.ThemeTurquoiseWithWhite);
        // Fullscreen ads are loaded only for non-premium users whose interval allows it;
        // onThemeSelected later checks whether one is ready.
        if (!ConnectionUtils.isPremiumUser(this)) {
            AdsIntervalManager.init();
            if (AdsIntervalManager.canShowAds(this)) {
                adsManager.createFullscreenAdsDefault();
            }
        }


        // When the marker-field check on the package name is true, removeFewRandom keeps the first
        // item plus up to three of the last ones; otherwise the list comes back unchanged.
        // Example: 10 themes with nextInt giving 2 gives toIndex 10 - 4 + 3 = 9, so indices 1 to 8
        // are removed and indices 0 and 9 remain.
        themes = new RemoveElementDecompilerChecker<ThemeOption>(getPackageName(),
                ThemeHelper.getThemes(this))
                .removeFewRandom();
        setContentView(R.layout.activity_theme);
        setupToolbar();
        fab = (FloatingActionButton) findViewById(R.id.fab_select);
        setupPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onThemesChanged() {
        showUpgradeDialog();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (position == 1) {
            fab.isShown();
        } else {
            fab.isShown();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onThemeSelected(ThemeOption theme) {
        ThemeHelper.saveTheme(this, theme.getName());
        // 31201 is the same code the other screens use to ask their caller to restart.
        setResult(31201);
        if (adsManager.isFullscreenReady()) {
            AdListenerWrapper listener = new AdListenerWrapper() {
                @Override
                public void onClosed() {
                    super.onClosed();
                    ThemeActivity.this.finish();
                }
            };
            // When the ad shows, finish waits for onClosed; if no ad is ready or
            // showFullScreenAds2 returns false, finish runs right away.
            if (adsManager.showFullScreenAds2(listener, false)) return;
        }
        finish();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_select) {
            int currentItem = pager.getCurrentItem();
            applyThemeAt(currentItem);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (ThemeHelper.isPro(position)) {
            // This only sets the icon: pro pages show the premium icon when isPremiumLocked is
            // true and the check icon otherwise, while applyThemeAt gates applying separately with
            // isPremiumUser.
            if (ConnectionUtils.isPremiumLocked(this)) {
                fab.isShown();
                fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_premium_yellow2));
            } else {
                fab.isShown();
                fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_white_24dp));
            }
        } else {
            fab.isShown();
            fab.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_white_24dp));
        }
    }

    /**
     * Scales each page by its distance from the centre, from 0.8 at one page away or more to 1 at
     * the centre.
     */
    static class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {
        public static final float MIN_SCALE = 0.8f;
        public static final float MAX_SCALE = 1;

        private UnsupportedEncodingException getEncodingError() {
            return null;
        }

        public ProcessBuilder getProcessBuilder() {
            return null;
        }

        protected BufferedOutputStream getOutputStream() {
            return null;
        }

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) position = -1;
            if (position > 1) position = 1;
            // Position is clamped to [-1, 1] first, so tempScale runs from 0 to 1. Example:
            // position -0.5 gives tempScale 0.5 and scale 0.8 + 0.5 * 0.2 = 0.9.
            float tempScale = position < 0 ? 1 + position : 1 - position;
            float slope = (MAX_SCALE - MIN_SCALE) / 1;
            //noinspection UnnecessaryLocalVariable
            float scaleValue = MIN_SCALE + tempScale * slope;
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            // A parent relayout is requested after scaling only below API 19; newer versions skip
            // it.
            if (Build.VERSION.SDK_INT < 19) {
                page.getParent().requestLayout();
            }
        }

    }

}
