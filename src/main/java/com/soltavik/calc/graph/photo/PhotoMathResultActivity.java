/*
 * Shows a recognized expression and its calculated results, and lets the user send the expression
 * back for editing. launch serializes an ExpressionList into a JSON string extra, and onCreate
 * parses it back, closing the screen if that yields nothing. refreshResult is the single path to a
 * (re)calculation: it draws the input and starts a fresh CalcTask, whose onPreCalculate, onResult
 * and onPostCalculate callbacks drive the progress bar and the result list. The angle-unit and
 * output-type labels write to the shared PreferenceSettings and then recalculate, so results
 * always follow the current settings.
 */
package com.soltavik.calc.graph.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.admob.AdxAdsManager;
import app.calc.CalcTask;
import app.calc.HistoryAdapter;
import calc.result.CalcListener;
import calc.result.CalculateResult;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import app.serial.TokenParser;
import app.serial.TokenSerializer;
import app.calc.settings.PreferenceSettings;

import com.soltavik.annotation.Nullable;
import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.GestureDisplayView;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.ConnectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.math.parser.ExpressionParser;

import java.io.LineNumberReader;
import java.math.RoundingMode;
import java.util.HashMap;

public class PhotoMathResultActivity extends BaseActivity implements CalcListener, HistoryAdapter.OnEntryClickListener {

    private static final String TAG = "ytivitcAsliateDnoisserpxE_svYzfdyMAFWkcSwwsMNaqw_NgSPWwI";
    private static final String EXTRA_EXPRESSION_KEY = "ytivitcAsliateDnoisserpxE_svYzfdyMAFWkcSwwsMNaqw_NgSPWwI";
    private HistoryAdapter adapter;
    private PreferenceSettings settings;
    private CalcTask calcTask;
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> bannerShown = new HashMap<>();
    private TextView angleModeView;
    private TextView outputTypeView;
    /**
     * Set once in onCreate and reused by each refreshResult; never null after onCreate continues
     * past its null check.
     */
    private ExpressionList expression;

    private ProgressBar progressBar;

    private ViewGroup resultContainer;

    private void initViews() {
        progressBar = findViewById(R.id.progress_bar);
        resultContainer = findViewById(R.id.container_scan_result);
        resultContainer.setVisibility(View.GONE);

        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(R.string.input_expression);

        adapter = new HistoryAdapter(this);
        adapter.setListener(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);

        angleModeView = findViewById(R.id.txt_angle_mode);
        // Reads settings only at click time, so it is harmless that settings is created before
        // initViews rather than inside it.
        angleModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AngleUnit mode = settings.getAngleUnit();
                int ordinal = mode.ordinal();
                // Cycles through the first three AngleUnit constants and wraps, e.g. ordinal 2
                // becomes (2 + 1) % 3 = 0.
                ordinal = (ordinal + 1) % 3;
                mode = AngleUnit.values()[ordinal];
                settings.setAngleUnit(mode);

                refreshAngleMode();
                refreshResult();
            }
        });
        outputTypeView = findViewById(R.id.txt_output_type);
        outputTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag; the label and the recalculation both read it back from
                // settings afterwards.
                settings.setFractionOutput(!settings.isFractionOutput());
                refreshOutputType();
                refreshResult();
            }
        });
    }

    private void refreshOutputType() {
        if (outputTypeView != null) {
            // Fraction output is labelled with the SYMBOLIC title and decimal output with the
            // DECIMAL title.
            outputTypeView.setText(settings.isFractionOutput() ? CalculateType.SYMBOLIC.getTitle() :
                    CalculateType.DECIMAL.getTitle());
        }
    }

    private void refreshAngleMode() {
        if (angleModeView != null) {
            angleModeView.setText(settings.getAngleUnit().getLabel());
        }
    }

    private void refreshResult() {
        displayAndCalculate(expression);
    }

    private void showBannerAd() {
        if (bannerShown.containsKey(1)
                || ConnectionUtils.shouldHideAds(this)) {
            return;
        }

        final View viewGroup = findViewById(R.id.container_ad);
        if (viewGroup == null) return;
        viewGroup.setVisibility(View.VISIBLE);
        // Runs only after the first result arrives, so no banner appears for a calculation that
        // produces no result.
        adsManager.addBannerAds2((ViewGroup) viewGroup);
        bannerShown.put(1, true);

        String event = "photo_math_showed_banner_" + 1;
        FirebaseAnalytics.getInstance(this).
                logEvent(event, new Bundle());

    }

    /**
     * Swallows every parse failure and returns null instead.
     */
    private ExpressionList parseExpression(String s) {
        try {
            return new ExpressionParser().parse(s);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The requestCode is echoed back to the caller, which receives the edited expression from
     * onEntryClick. The extra must stay in the JSON map form that onCreate's TokenParser reads.
     */
    public static void launch(@Nullable Activity context, @Nullable ExpressionList expression, int requestCode) {
        Intent intent = new Intent(context, PhotoMathResultActivity.class);
        ExpressionMap map = new ExpressionMap();
        (new TokenSerializer()).writeTokens(expression, map);
        intent.putExtra(EXTRA_EXPRESSION_KEY, new JsonObject(map).toString());
        context.startActivityForResult(intent, requestCode);
    }

    private void displayAndCalculate(@Nullable ExpressionList expression) {
        //display input
        displayInput(expression);
        //calculate
        calculate(expression);
    }

    /**
     * Clears old items first so a recalculation after a settings change replaces the list instead
     * of appending to it. Each call builds a new CalcTask, and the field keeps only the latest for
     * onDestroy to cancel.
     */
    private void calculate(ExpressionList expression) {
        if (DebugLog.ENABLED) {
            DebugLog.log(TAG, (Object) "PhotoMathResultActivity.resolveTypeAndCalculate");
        }
        adapter.clearItems();
        calcTask = new CalcTask(getApplicationContext(), this);
        calcTask.execute(expression);
    }

    private void displayInput(final ExpressionList expression) {
        resultContainer.setVisibility(View.VISIBLE);
        GestureDisplayView display = resultContainer.findViewById(R.id.display_input);
        display.setExpression(expression);
        // Rebound on every display so the edit button returns the expression most recently shown.
        resultContainer.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEntryClick(expression);
            }
        });
    }


    protected Process getProcess() {
        return null;
    }

    protected ThreadLocal getThreadLocal() {
        return null;
    }

    public LineNumberReader getReader() {
        return null;
    }

    protected RoundingMode getRoundingMode() {
        return null;
    }

    @Override
    public void onPreCalculate() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEntryClick(ExpressionList expression) {
        // Hands the expression back as a JSON string, with a type extra saying so, and closes the
        // screen; the calling activity reads these two extras.
        String expressionString = CellFormat.toJsonString(expression);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_EXPRESSION_STRING", expressionString);
        intent.putExtra("EXTRA_EXPRESSION_TYPE", "JSON");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResult(CalculateResult result) {
        adapter.addItem(result);
        showBannerAd();
        // Marks the activity OK without data once any result exists, so the caller sees RESULT_OK
        // even if the user leaves with Back. A later onEntryClick replaces this with a result that
        // carries the expression.
        setResult(RESULT_OK);
    }

    @Override
    public void onPostCalculate() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String expressionString = intent.getStringExtra(EXTRA_EXPRESSION_KEY);
        try {
            // A malformed extra raises JsonException and leaves expression null, which the next
            // check turns into an immediate finish before any layout is set.
            expression = new TokenParser().parse(new JsonObject(expressionString).toMap());
        } catch (JsonException e) {
            e.printStackTrace();
        }
        if (expression == null) {
            finish();
            return;
        }
        setContentView(R.layout.izgvfhmledgwpoyfqenmmasyfcucrdqqygxro_birzgphwmn_hcaj);
        setupToolbar();
        enableHomeAsUp();
        setTitle(R.string.details);
        // Must precede initViews and the refresh calls, since refreshAngleMode and
        // refreshOutputType read from it.
        settings = PreferenceSettings.create(this);
        initViews();
        refreshAngleMode();
        refreshOutputType();
        if (getPackageName().contains("ti36")) {
            adsManager = new AdxAdsManager(this);
        }

        refreshResult();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last started calculation so its callbacks do not touch views of a destroyed
        // activity.
        if (calcTask != null) {
            calcTask.cancel(true);
        }
        super.onDestroy();
    }
}
