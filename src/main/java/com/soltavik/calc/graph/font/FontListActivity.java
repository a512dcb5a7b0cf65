/*
 * Lists fonts in a RecyclerView; when one is picked, it records the choice, sets a result and
 * closes, showing a preloaded full-screen ad first when one is ready. onCreate sets up the list
 * and preferences, then preloads the ad that onFontSelected later checks for.
 */
package com.soltavik.calc.graph.font;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ads.admob.AdListenerWrapper;
import ads.admob.AdsIntervalManager;
import app.fonts.FontAdapter;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;

import java.io.CharArrayWriter;
import java.nio.FloatBuffer;

public class FontListActivity extends BaseActivity implements FontAdapter.OnFontSelectedListener {
    /**
     * Created in onCreate and used by onFontSelected to store the picked font name.
     */
    private PreferenceSettings presenter;

    /**
     * Builds a vertical, fixed-size list whose adapter reports picks back to this activity through
     * onFontSelected.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        FontAdapter fontAdapter = new FontAdapter(this);
        fontAdapter.setListener(this);
        fontAdapter.setHasStableIds(false);

        recyclerView.setAdapter(fontAdapter);
    }

    @Override
    public void onPremiumRequired() {
        super.onPremiumDismissed();
    }

    @Override
    public void onFontSelected(String fontName) {
        // The result and the stored name are set before any ad or finish, so both hold whichever
        // path ends up closing the activity.
        setResult(31201);
        presenter.setLastExpression(fontName);

        // When the ad shows, finish is left to onClosed, and the early return keeps finish from
        // running twice. If no ad is ready or showing fails, it falls through to finish.
        if (adsManager.isFullscreenReady()) {
            AdListenerWrapper listener = new AdListenerWrapper() {
                @Override
                public void onClosed() {
                    finish();
                }
            };
            boolean isShowing = adsManager.showFullScreenAds2(listener, false);
            if (isShowing) {
                return;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDefaultBackground();
        setContentView(R.layout.npfkjnxylxptplmvvg_xvndpsklwcydbkxgmqb_mbnkrkqscincmt);

        initToolbar();
        setTitle(R.string.select_font);

        // presenter is created before the list, so it already exists when a pick reaches
        // onFontSelected.
        presenter = PreferenceSettings.create(this);
        initRecyclerView();

        // The ad is preloaded only when ads are not removed and the interval manager allows it.
        // Otherwise isFullscreenReady stays false and onFontSelected finishes straight away.
        if (!isAdsRemoved()) {
            AdsIntervalManager.init();
            if (AdsIntervalManager.canShowAds(this)) {
                adsManager.createFullscreenAdsDefault();
            }
        }
    }

    protected FloatBuffer getFloatBuffer() {
        return null;
    }

    protected CharArrayWriter applyOrientation() {
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected NoSuchFieldException createShortcut() {
        return null;
    }
}
