/*
 * Shows a graph editor for one named document. onCreate reads the document name from the launching
 * intent and calls openDocument, or finishes at once if the name is missing or empty. openDocument
 * resolves the file through FunctionListFragment, uses the file name as the title, and returns the
 * intent as an OK result. It then puts a fragment for that name into the content container. The
 * options menu lists every default file name plus a help item: choosing a name reopens through
 * openDocument, and help opens the document viewer on a bundled help page.
 */
package com.soltavik.calc.graph.graph;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.feed.FeedItem;
import app.graph.FunctionListFragment;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.document.DocumentActivity;
import com.soltavik.calc.graph.BaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.math.BigInteger;

public class GraphEditorActivity extends BaseActivity {
    protected StackTraceElement traceElement;
    public Integer number;
    private BufferedInputStream inputStream;

    /**
     * This can run more than once: from onCreate, and again for each default file picked in the
     * menu. Each call replaces the fragment and resets the activity result, so the caller receives
     * the last file that was opened.
     */
    private void openDocument(String name) {
        final File file = FunctionListFragment.resolveGraphFile(this, name);
        setTitle(file.getName());
        // Stores the resolved file's name, not the raw name argument, under the same key that
        // onCreate reads.
        getIntent().putExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE", file.getName());
        setResult(RESULT_OK, getIntent());
        // commitAllowingStateLoss lets the replacement commit even after the activity has saved
        // its state, at the cost of the change not surviving a later restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content,
                        FunctionListFragment.newInstance(name))
                .commitAllowingStateLoss();
    }

    /**
     * Called by FunctionListFragment when it refuses to add another element: offers the upgrade.
     */
    public void showUpgradePrompt() {
        showUpgradeDialog();
    }

    protected BigInteger getLargeValue() {
        return null;
    }

    protected ClassCircularityError applyOrientation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_editor);
        setupToolbar();
        String fileName = getIntent().getStringExtra("casio.graph.v2.ytivitcAhparG_nQiZCDqVBvXPWXpDRIaOdskIp_LRYI.KEY_DOCUMENT_FILE");
        // The activity ends before any fragment is added when the name is null or empty.
        if (fileName != null && !fileName.isEmpty()) {
            openDocument(fileName);
            onContentReady();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Default-file items get no explicit id, so onOptionsItemSelected recognises them by their
        // title.
        for (String s : FunctionListFragment.DEFAULT_FILES) {
            menu.add(s);
        }
        menu.add(0, R.id.action_help, 0, R.string.help)
                .setIcon(R.drawable.ic_help_white_24dp);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        int id1 = menuitem.getItemId();
        if (id1 == R.id.action_help) {
            FirebaseAnalytics.getInstance(this).logEvent("graph_open_help", new Bundle());
            Intent i = new Intent(this, DocumentActivity.class);
            i.putExtra("com.soltavik.calc.graph.document.ytivitcAtnemucoD_thOnqFCmIsddplHiYxSEGAeqCNwANn.EXTRA_DOCUMENT",
                    new FeedItem(
                            "help/Graph.xml", "Graph", null));
            startActivityForResult(i, 0);
            return true;
        }
        // A title that matches no default file opens nothing, and the item is still passed to the
        // superclass.
        CharSequence filename = menuitem.getTitle();
        if (filename != null) {
            for (String file : FunctionListFragment.DEFAULT_FILES) {
                if (file.equals(filename.toString())) {
                    openDocument(file);
                    break;
                }
            }
        }
        return super.onOptionsItemSelected(menuitem);
    }
}
