package com.soltavik.calc.graph.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import app.ads.config.ConfigFactory;
import app.ads.config.ConfigHelper;
import app.ads.config.ConfigKeys;
import app.cache.HistoryEntry;
import app.database.DatabasePresenter;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import app.serial.TokenParser;
import app.keyboard.FullKeyboardFragment;
import app.ui.AdExitFragment;
import calc.async.StartupCheckTask;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.latex.errors.ParseException;
import com.soltavik.latex.nodes.LatexReader;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.common.debug.DebugLog;

/**
 * The app's main screen, started by {@link SplashActivity}.
 */
public class MainActivity extends ScienceCalculatorActivity implements FragmentActionListener {
    /** Answer of the settings, theme, font and premium screens when this screen must restart. */
    private static final int RESULT_RESTART = 31201;
    private static final int REQUEST_HISTORY = 1002;
    /** Answer of the handwriting screen: the recognised expression as LaTeX. */
    private static final int RESULT_LATEX = 1005;
    /** Restores the variables, matrices, vectors and statistics on start and saves them on stop. */
    private DatabasePresenter database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ConfigHelper helper = ConfigFactory.getHelper();
        if (helper != null) {
            helper.attach(this);
        }

        // The last mode the keyboard was in; the keyboard starts in it and its display goes in
        // place before the keyboard's view exists.
        String modeKey = getSharedPreferences("keyboard", Context.MODE_PRIVATE)
                .getString(FullKeyboardFragment.MODE_KEY, CalcMode.COMPUTE.getKey());
        ModeEntry mode = ModeRegistry.findMode(modeKey);
        if (findFragment(KEYBOARD_TAG) == null) {
            FullKeyboardFragment keyboard = FullKeyboardFragment.newInstance(true);
            keyboard.setMode(mode);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_keyboard, keyboard, KEYBOARD_TAG).commitNow();
        }
        onModeChanged(mode);
        // The display is added now: the keyboard's first mode change, when its view is created,
        // then finds it instead of making another.
        getSupportFragmentManager().executePendingTransactions();
        // Views are created in the order the fragments were added. Re-attaching the keyboard puts
        // it after the display, so the display's view (and its settings) exist when the keyboard's
        // view is created and its presenter refreshes the status strip.
        Fragment keyboard = findFragment(KEYBOARD_TAG);
        getSupportFragmentManager().beginTransaction().detach(keyboard).attach(keyboard).commitNow();

        // The mode label of the status strip opens the mode dialog like the keyboard's mode key.
        findViewById(R.id.txt_mode).setOnClickListener((View.OnClickListener) findFragment(KEYBOARD_TAG));

        database = new DatabasePresenter(this, null);
        new StartupCheckTask(DebugLog.DEBUG, getApplicationContext()).execute();
        onCreateFinished();
    }

    @Override
    protected void onStart() {
        super.onStart();
        database.onStart();
    }

    @Override
    protected void onStop() {
        database.onStop();
        super.onStop();
    }

    /** Also remembers the mode for the next start. */
    @Override
    public void onModeChanged(ModeEntry mode) {
        getSharedPreferences("keyboard", Context.MODE_PRIVATE).edit()
                .putString(FullKeyboardFragment.MODE_KEY, mode.getKey()).apply();
        super.onModeChanged(mode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The main menu's items go to MainMenuListener; the ones it does not handle reach
        // onOptionsItemSelected.
        MainMenuListener listener = new MainMenuListener(this);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setOnMenuItemClickListener(listener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(this);
    }

    /**
     * 1002: an entry picked in the history goes into the input; 1005: the handwriting screen's LaTeX
     * goes into the input as tokens; an expression returned as
     * JSON (photo math) goes into the input. Any screen that answers 31201
     * (settings, premium 6032, ...) restarts this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_RESTART) {
            restartActivity();
        } else if (requestCode == REQUEST_HISTORY && resultCode == Activity.RESULT_OK) {
            HistoryEntry entry = HistoryActivity.readResultFromIntent(data);
            if (entry != null) {
                getInputHandler().setExpression(entry.getInput());
            }
        } else if (resultCode == Activity.RESULT_OK && data != null
                && "JSON".equals(data.getStringExtra("EXTRA_EXPRESSION_TYPE"))) {
            try {
                getInputHandler().setExpression(new TokenParser().parse(
                        new JsonObject(data.getStringExtra("EXTRA_EXPRESSION_STRING")).toExpressionMap()));
            } catch (JsonException e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_LATEX && "LaTex".equals(data.getStringExtra("EXTRA_EXPRESSION_TYPE"))) {
            try {
                getInputHandler().setExpression(LatexReader.read(data.getStringExtra("EXTRA_EXPRESSION_STRING")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back first goes to the keyboard's first page. Leaving then asks in the exit dialog with a
     * large banner, when the remote flag says so and ads are on.
     */
    @Override
    public void onBackPressed() {
        if (!getInputHandler().handleBack()) {
            ConfigHelper config = ConfigFactory.getHelper();
            if (!isAdsRemoved() && config != null && config.getBoolean(ConfigKeys.SHOW_ADS_ON_EXIT)) {
                AdExitFragment.withView(adsManager.createLargeBanner()).bindTitle(this, null);
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        addFragment(fragment, tag);
    }

    /** Only showing is possible: it opens the mode dialog of the keyboard. */
    @Override
    public void setDialogVisible(ModeEntry mode, boolean visible) {
        if (visible) {
            getInputHandler().clickViewById(R.id.btn_modes);
        }
    }
}
