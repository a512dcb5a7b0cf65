/*
 * Opens the graph screen by setting up the toolbar, title and status bar tint, moving an old
 * default document to its new name, then choosing a document and handing it to a GraphFragment in
 * the content container. The chosen file name is stored in preferences so that a later launch
 * without a name reopens it.
 */
package com.soltavik.calc.graph.graph;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;

import app.graph.FunctionListFragment;
import app.graph.GraphFragment;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.utils.SystemBarUtils;

import java.io.File;

public class GraphActivity extends BaseActivity {

    // Renames the legacy default graph document to the current default name
    private void applyOrientation() {
        try {
            File graphFile = FunctionListFragment.resolveGraphFile(this, "Default.xml");
            // The rename result is ignored and any exception is only printed, so a failed move
            // leaves the old file in place and the screen still opens.
            if (graphFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                graphFile.renameTo(new File(graphFile.getParentFile(), "Graph1.xml"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_2);
        setupToolbar();
        setTitle(getString(R.string.graph) + " " + "(Pro)");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SystemBarUtils.tint(this, ColorStateList.valueOf(MessageUtils.resolveColor(this, R.attr.colorPrimary)));
        }

        // This runs before the name lookup so that the "Graph1.xml" fallback finds a document that
        // was moved from "Default.xml".
        applyOrientation();
        String fileName = getIntent()
                .getStringExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE");
        // A missing or empty extra falls back to the last stored name, and a given name is stored
        // for the next launch.
        if (fileName == null || fileName.isEmpty()) {
            fileName = prefs.getStringPref("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE",
                    "Graph1.xml");
        } else {
            prefs.putValuePref("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE", (Object) fileName);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content, GraphFragment.newInstance(fileName)).commit();

        onContentReady();
    }


}
