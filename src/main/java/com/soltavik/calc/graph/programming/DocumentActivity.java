/*
 * Shows a DocumentsFragment built from two asset folder paths and connects a MaterialSearchView to
 * it. The fragment is added in onCreate under its class name as tag, and both search callbacks
 * look it up by that same tag to pass the text on, so the tag must match in all three places. The
 * search view is tied to the toolbar's search item when the options menu is created, after
 * onCreate has assigned the field.
 */
package com.soltavik.calc.graph.programming;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.docs.DocumentsFragment;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.math.BigInteger;

public class DocumentActivity extends BaseActivity implements MaterialSearchView.a_2 {
    protected IllegalArgumentException unusedError;
    private MaterialSearchView searchView;

    protected NumberFormatException getFormatError() {
        return null;
    }

    private BigInteger getBigInteger() {
        return null;
    }

    @Override
    public boolean c(String query) {
        // Returns false when no fragment carries the tag, for example before the transaction
        // committed in onCreate has run; otherwise the fragment's own result decides whether the
        // event counts as handled.
        DocumentsFragment fragment = (DocumentsFragment) getSupportFragmentManager().findFragmentByTag(DocumentsFragment.class.getName());
        return fragment != null && fragment.c(query);
    }

    @Override
    public boolean d(String newText) {
        DocumentsFragment fragment = (DocumentsFragment) getSupportFragmentManager().findFragmentByTag(DocumentsFragment.class.getName());
        return fragment != null && fragment.d(newText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setupToolbar();
        setTitle(R.string.title_action_show_document);
        String tag = DocumentsFragment.class.getName();

        String resId = "help/functions_md/";
        String resId2 = "help/functions_md/functions/";

        // The two path prefixes go to the fragment as one array in this order; replace drops any
        // fragment already in the content container, including one restored after a configuration
        // change.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, DocumentsFragment.newInstance(
                new String[]{resId, resId2}), tag).commit();

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_document, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the search view first when c() reports true, so the activity stays open;
        // only otherwise does the default back handling run.
        if (searchView.c()) {
            searchView.e();
        } else {
            super.onBackPressed();
        }
    }
}
