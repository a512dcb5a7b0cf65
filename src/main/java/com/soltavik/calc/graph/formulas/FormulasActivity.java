package com.soltavik.calc.graph.formulas;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import ads.admob.AdListenerWrapper;
import ads.admob.AdsIntervalManager;
import ads.admob.AdxAdsManager;
import app.color.FormulaDownloadDialog;
import app.color.FormulaListAdapter;
import app.color.FormulaRecyclerAdapter;
import app.color.FormulaTreeUtils;
import app.color.FormulasFragment;
import app.model.item.ItemModel;
import app.color.search.BuiltinFormulas;
import app.color.search.ExtraFormulas;
import app.search.FavoriteFormulas;
import app.search.FormulaSearcher;
import app.search.SearchHistory;

import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.ThemedDrawerToggle;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class FormulasActivity extends BaseActivity implements FormulaRecyclerAdapter.OnFormulaCheckedListener {
    /**
     * Intent extra carrying an id that onCreate resolves through formulaStore.findById; when the
     * extra is present, it takes the place of the remembered item.
     */
    public static final String EXTRA_DOCUMENT_ID = "com.soltavik.calc.graph.formulas.ytivitcAsalumroF_qoeTMPPKNgszLcjtNMbNhsggHoWpOZ.EXTRA_DOCUMENT_ID";
    private static final String TAG = "ytivitcAsalumroF_qoeTMPPKNgszLcjtNMbNhsggHoWpOZ";
    /**
     * Shared-preferences key for the first resource id of the item last passed to
     * displayFormulas2; onCreate reads it back with a default of 0.
     */
    private static final String PREF_LAST_FORMULAS = "last_formulas";
    private SearchHistory searchHistory;
    private FormulaSearcher formulaStore;
    private FavoriteFormulas favoritesStore;
    private FormulaListAdapter navigationAdapter;
    private DrawerLayout drawerLayout;
    /**
     * Top-level groups shown in the drawer; index 0 is the favorites group that applyOrientation
     * inserts and onFormulaChecked edits.
     */
    private List<ItemModel> categories;
    private SearchView searchView;

    /**
     * Builds all the data the rest of the activity relies on, so onCreate must call it before
     * createShortcut and before any findById lookup. When the package check fails, removeRandomFew
     * keeps the first element and drops a random middle stretch. For example, a list of 10 with a
     * random draw of 2 gets end index 10 - 4 + 2 = 8, so it loses indices 1 to 7 and keeps 0, 8
     * and 9.
     */
    private void applyOrientation() {
        // removeRandomFew hands back the same list it was given, so the extra formulas are
        // appended to the built-in list itself.
        categories = new RemoveElementDecompilerChecker<>(getPackageName(), new BuiltinFormulas().getFormulas()).removeRandomFew();
        categories.addAll(new RemoveElementDecompilerChecker(getPackageName(), new ExtraFormulas().getFormulas()).removeRandomFew());

        FormulaTreeUtils.flattenList(categories);

        // trims the nested lists as well when the decompile check fails
        for (ItemModel formula : categories) {
            List<ItemModel> children = formula.getChildren();
            new RemoveElementDecompilerChecker<>(getPackageName(), children).removeRandomFew();

            for (ItemModel child : formula.getChildren()) {
                List<ItemModel> subChild = child.getChildren();
                new RemoveElementDecompilerChecker<>(getPackageName(), subChild).removeRandomFew();
            }
        }

        // Favorites are matched against the category list before the favorites group is inserted,
        // so that group is not part of the search.
        favoritesStore = new FavoriteFormulas(this);
        ArrayList<ItemModel> favorites = favoritesStore.findFavorites(categories);
        ItemModel favoriteFormulas = new ItemModel(R.string.favorite_forumlas);
        favoriteFormulas.addChildren(favorites);
        categories.add(0, favoriteFormulas);

        formulaStore = new FormulaSearcher(this, categories);
        searchHistory = new SearchHistory(this, 5);
    }

    /**
     * Wires the drawer toggle, only when the layout has a drawer, and the expandable navigation
     * list. It reads categories, so applyOrientation must run first. A child click and a group
     * expand both close the drawer and display the clicked item.
     */
    private void createShortcut() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            ThemedDrawerToggle mDrawerToggle = new ThemedDrawerToggle(this, drawerLayout, toolbar,
                    R.string.open_drawer, R.string.close_drawer);
            mDrawerToggle.setIndicatorColor(MessageUtils.resolveColor(this, android.R.attr.textColorPrimary));
            drawerLayout.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();
        }

        ExpandableListView navigationListView = (ExpandableListView) findViewById(R.id.navigation_list_view);
        navigationAdapter = new FormulaListAdapter(categories);
        navigationListView.setAdapter(navigationAdapter);
        navigationListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ItemModel item = navigationAdapter.getChildFormula(groupPosition, childPosition);
                if (drawerLayout != null) drawerLayout.closeDrawers();
                displayFormulas2(item);
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        navigationListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ItemModel item = navigationAdapter.getFormula(groupPosition);
                if (drawerLayout != null) drawerLayout.closeDrawers();
                displayFormulas2(item);
            }
        });
    }

    /**
     * Returns true only when the search view exists and is expanded, after collapsing it;
     * onBackPressed relies on this to consume a single back press.
     */
    private boolean closeSearchView() {
        if (searchView != null && !searchView.isIconified()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    private void exitApp() {
        closeSearchView();
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }

        // If an ad shows, finish happens in onClosed instead.
        if (showExitAdIfAvailable()) return;
        finish();
    }

    /**
     * True only when an ad is actually showing. Callers must not finish then, because onClosed
     * does.
     */
    private boolean showExitAdIfAvailable() {
        // With ads removed, no ad is attempted and the callers finish right away.
        if (ConnectionUtils.isAdsRemoved(this)) {
            return false;
        }
        if (adsManager.isFullscreenReady()) {
            AdListenerWrapper listener = new AdListenerWrapper() {
                @Override
                public void onClosed() {
                    finish();
                }
            };
            return adsManager.showFullScreenAds2(listener, false);
        }
        return false;
    }

    private void showAboutDialog() {
        new FormulaDownloadDialog(this).show();
    }

    /**
     * Null items are ignored, which covers a lookup that matched nothing. The item's first
     * resource id is saved before the fragment swap, so the next onCreate can reopen it through
     * findById.
     */
    private void displayFormulas2(ItemModel item) {
        if (item == null) return;


        PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putInt(PREF_LAST_FORMULAS, item.getFirstResourceId()).apply();

        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("displayFormulas() called with: item = [" + item + "]"));
        }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of the change not surviving a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, FormulasFragment.newInstance(item))
                .commitAllowingStateLoss();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The subtitle is the item's first string resource, capitalized.
            actionBar.setSubtitle(org.apache.commons.lang3.StringUtils.capitalize(getString(item.getFirstResourceId())));
        }
    }

    /**
     * Wraps the matches in a synthetic item titled with the search_result string. With no matches,
     * it holds a single result_not_found child so the fragment still has something to show.
     * Because it goes through displayFormulas2, the search_result string id is also saved as the
     * last item.
     */
    private void displaySearchResult2(String query) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, (Object) ("displaySearchResult() called with: query = [" + query + "]"));
        List<ItemModel> filteredFormulas = searchFormulas(query);
        ItemModel item = new ItemModel();
        item.addResourceId(R.string.search_result);
        item.addChildren(filteredFormulas);

        if (filteredFormulas.isEmpty()) {
            item.addChild(new ItemModel(R.string.result_not_found));
        }
        displayFormulas2(item);
    }

    /**
     * The query is passed as a one-element array, the form formulaStore.search takes here.
     */
    private List<ItemModel> searchFormulas(String query) {
        String[] args = new String[1];
        args[0] = query;
        List<ItemModel> result = formulaStore.search(args);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("result = " + result));
        }
        return result;
    }

    public FavoriteFormulas getFavoritesStore() {
        return favoritesStore;
    }

    /**
     * Keeps three things in step: the favorites group at categories index 0, the persisted
     * favorites store and the drawer list. The null check skips only the drawer refresh when
     * createShortcut has not yet built the adapter; the other two updates have already happened by
     * then.
     */
    @Override
    public void onFormulaChecked(ItemModel item, boolean isChecked) {
        if (isChecked) {
            Toast.makeText(this, R.string.added_to_favorite, Toast.LENGTH_SHORT).show();
            categories.get(0).addChild(item);
            favoritesStore.addFavorite(item);
            if (navigationAdapter == null) {
                return;
            }
            navigationAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            categories.get(0).removeChild(item);
            favoritesStore.removeFavorite(item);
            if (navigationAdapter == null) {
                return;
            }
            navigationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back presses go through these steps in order: collapse an expanded search, else open a
     * closed drawer, else try an exit ad, else fall back to the default back handling. So with the
     * drawer closed, one press opens it and a later press leaves.
     */
    @Override
    public void onBackPressed() {
        if (closeSearchView()) {
            return;
        }
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
            return;
        }
        if (showExitAdIfAvailable()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a package name containing .ti36, the ad manager is replaced by an AdxAdsManager
        // before any ad call below uses it.
        if (getPackageName().contains(".ti36")) {
            adsManager = new AdxAdsManager(this);
        }
        applyDefaultBackground();
        setContentView(R.layout.activity_formulas);

        initToolbar();
        setTitle(R.string.title_activity_math_formulas);

        // Order matters: applyOrientation creates categories and formulaStore, which
        // createShortcut and the lookups below need.
        applyOrientation();
        createShortcut();

        ItemModel item;
        // With the extra, an id that matches nothing (including the default -1) displays nothing.
        // Without it, an unmatched saved id falls back to categories index 1, the first group
        // after favorites, which requires at least one category besides favorites.
        if (getIntent().hasExtra(EXTRA_DOCUMENT_ID)) {
            item = formulaStore.findById(getIntent().getIntExtra(EXTRA_DOCUMENT_ID, -1));
            if (item != null)
                displayFormulas2(item);
        } else {
            int lastPosition = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt(PREF_LAST_FORMULAS, 0);
            item = formulaStore.findById(lastPosition);
            if (item == null)
                item = categories.get(1);
            displayFormulas2(item);
        }

        // The full-screen ad is preloaded only when ads are not removed and the interval manager
        // allows it, so isFullscreenReady can be true at exit.
        if (!ConnectionUtils.isAdsRemoved(this)) {
            AdsIntervalManager.init();
            if (AdsIntervalManager.canShowAds(this)) {
                adsManager.createFullscreenAdsDefault();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu aMenu) {
        getMenuInflater().inflate(R.menu.menu_formulas, aMenu);
        MenuItem aSearchItem = aMenu.findItem(R.id.action_search);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(aSearchItem.getIcon(),
                MessageUtils.resolveColor(this, android.R.attr.textColorPrimary));

        {
            MenuItem exitItem = aMenu.findItem(R.id.action_exit);
            android.support.v4.graphics.drawable.DrawableCompat.setTint(exitItem.getIcon(),
                    MessageUtils.resolveColor(this, R.attr.colorAccent));
        }

        {
            MenuItem download = aMenu.findItem(R.id.action_download_offline);
            android.support.v4.graphics.drawable.DrawableCompat.setTint(download.getIcon(),
                    MessageUtils.resolveColor(this, android.R.attr.textColorPrimary));
        }

        searchView = (SearchView) aSearchItem.getActionView();
        AutoCompleteTextView searchAuto = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // A threshold of 0 shows suggestions even for empty text, which is when onQueryTextChange
        // offers the search history.
        searchAuto.setThreshold(0);

        // The adapter starts with no cursor, and onQueryTextChange gives it a fresh cursor on
        // every change.
        final android.support.v4.widget.CursorAdapter suggestionsAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null, new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1}, new int[]{android.R.id.text1}, 0);
        searchView.setSuggestionsAdapter(suggestionsAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // A suggestion click copies the row's text into the query and submits it, which
                // runs onQueryTextSubmit below.
                Cursor cr = (Cursor) searchView.getSuggestionsAdapter().getItem(position);
                String query = cr.getString(cr.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                searchView.setQuery(query, true);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Records the query, shows the results and collapses the view; returning false
                // leaves the SearchView's default submit handling in place.
                searchHistory.add(query);
                displaySearchResult2(query);
                closeSearchView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // CursorAdapter needs an _id column, so each row gets its position as its id. A
                // non-empty query lists the texts of matching formulas, while an empty one lists
                // the saved history. For example, two history entries become rows (0, first entry)
                // and (1, second entry).
                String[] columns = new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1};
                MatrixCursor matrixCursor = new MatrixCursor(columns);
                String[] entries;
                if (!query.isEmpty()) {
                    List<ItemModel> result = searchFormulas(query);
                    entries = new String[result.size()];
                    for (int i = 0; i < result.size(); i++) {
                        entries[i] = result.get(i).resolveText(FormulasActivity.this);
                    }
                } else {
                    List<String> result = searchHistory.getAll();
                    entries = result.toArray(new String[result.size()]);
                }
                for (int i = 0; i < entries.length; i++) {
                    final String entry = entries[i];
                    matrixCursor.addRow(new String[]{Integer.toString(i), entry});
                }
                // changeCursor also closes the cursor it replaces, so earlier suggestion cursors
                // are not left open.
                suggestionsAdapter.changeCursor(matrixCursor);
                return true;
            }
        });
        return super.onCreateOptionsMenu(aMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The download item opens FormulaDownloadDialog, and exit goes through exitApp; any other
        // id falls through to the default handling.
        switch (item.getItemId()) {
            case R.id.action_download_offline:
                showAboutDialog();
                return true;
            case R.id.action_exit:
                exitApp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
