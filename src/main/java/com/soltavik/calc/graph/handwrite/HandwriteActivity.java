/*
 * Hosts a handwriting math input view and returns the recognised expression as LaTeX to the
 * calling screen. onCreate builds the engine wrapper, adds its view, checks the package
 * certificate, then applies colors and loads the recognition settings. The menu drives undo, redo
 * and clear on the same engine, and onDestroy releases it. Tapping the on-screen action_clear view
 * sends the result back and closes the activity, while the menu item with that id only clears the
 * ink.
 */
package com.soltavik.calc.graph.handwrite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.widget.MathWidgetApiWrapper;
import com.soltavik.common.utils.MessageUtils;

import java.io.File;
import java.io.InputStreamReader;
import java.math.BigInteger;

public class HandwriteActivity extends BaseActivity {
    public Short shortValue;
    public InputStreamReader reader;
    public File file;
    /**
     * The engine is created in onCreate even when its view is unavailable, and it is released and
     * set to null in onDestroy.
     */
    private MathWidgetApiWrapper engine;


    private void createShortcut() {
        // The result goes back through setResult with code 1005, with the expression under
        // EXTRA_EXPRESSION_STRING and its format under EXTRA_EXPRESSION_TYPE.
        String exp = engine.getResultAsLaTeX();
        Intent data = new Intent();
        data.putExtra("EXTRA_EXPRESSION_TYPE", "LaTex");
        data.putExtra("EXTRA_EXPRESSION_STRING", exp);
        setResult(1005, data);
        finish();
    }


    // Recognition resources are read from the APK's assets
    private void setupEngine() {
        engine.clearSearchPath();
        String codePath = "zip://" + getPackageCodePath() + "!/assets/conf/";
        engine.addSearchDir(codePath);
        engine.configure("math", "standard");
    }

    private void applyThemeColors() {
        try {
            engine.setInkThickness(1);
            engine.setBaselineThickness(1);
            engine.setTextColor(MessageUtils.getColorAttr(this, android.R.attr.textColorPrimary));
            engine.setInkColor(MessageUtils.getColorAttr(this, android.R.attr.textColorPrimary));
            engine.setBaselineColor(MessageUtils.getColorAttr(this, android.R.attr.textColorSecondary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BigInteger getBigInteger() {
        return null;
    }

    public VerifyError getVerifyError() {
        return null;
    }

    public UnsupportedOperationException getUnsupportedOperationException() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDefaultBackground();
        setContentView(R.layout.activity_hand_write);

        setupToolbar();
        FrameLayout container = findViewById(R.id.math_view);
        engine = new MathWidgetApiWrapper(this);

        // Without the API the view is not added and setup stops here, so colors, settings and the
        // button listener are never applied.
        if (MathWidgetApiWrapper.isAvailable()) {
            container.addView(engine.getView());
        } else {
            Toast.makeText(this, "Api not found", Toast.LENGTH_SHORT).show();
            return;
        }

        // If registration fails, a dialog that cannot be cancelled is shown and the method returns
        // before colors, settings or the button listener are set up. The dialog's OK button only
        // dismisses it.
        if (!engine.registerCertificate(getPackageName())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please use a valid certificate.");
            builder.setTitle("Invalid certificate");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
            return;
        }

        applyThemeColors();

        setupEngine();

        findViewById(R.id.action_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createShortcut();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_handwrite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        if (engine != null) {
            engine.release();
            engine = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_undo) {
            // Undo and redo run only when the engine allows them, but the item is reported as
            // handled either way.
            if (engine.canUndo()) engine.undo();
            return true;
        } else if (itemId == R.id.action_redo) {
            if (engine.canRedo()) engine.redo();
            return true;
        } else if (itemId == R.id.action_clear) {
            engine.clear(true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
