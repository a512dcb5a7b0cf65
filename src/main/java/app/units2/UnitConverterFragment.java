/*
 * Lists unit-conversion categories and routes taps and activity results to the matching screen.
 * onViewCreated readies currency rates, then setupList puts a favorites entry, a history entry and
 * the repository's original categories into a RecyclerView. Tapping an entry goes through
 * openCategory, which either opens a converter directly or starts the favorites or history screen
 * for a result. onActivityResult dispatches on those request codes: a favorites selection or a
 * chosen history entry opens the converter, and the settings result either shows the settings
 * screen or reloads the repository and rebuilds the list.
 */
package app.units2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.favorites.FavoritesStore;
import app.unitconverter.UnitConverterCategories;
import app.unitconverter.UnitConverterHistoryEntry;
import app.cache.HistoryEntry;
import app.units.model.Category;
import app.currency.CurrencyRates;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.conversion.UnitConverterActivity;
import com.soltavik.calc.graph.conversion.ConversionCategoriesActivity;
import com.soltavik.calc.graph.conversion.UnitFavoritesActivity;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.calc.graph.BaseActivity;
import com.soltavik.common.utils.MessageUtils;

import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;

public class UnitConverterFragment extends Fragment {

    private UnitListAdapter adapter;


    /**
     * content element
     */
    private RecyclerView recyclerView;
    public Short requestCode;
    protected StringReader reader;

    public static UnitConverterFragment newInstance() {
        return new UnitConverterFragment();
    }

    /**
     * A null entry is ignored; entries of any type other than UnitConverterHistoryEntry only show
     * a short toast.
     */
    private void openHistoryEntry(HistoryEntry entry) {
        if (entry == null) {
            return;
        }
        if (entry instanceof UnitConverterHistoryEntry) {
            UnitConverterHistoryEntry unitConverterHistoryEntry = (UnitConverterHistoryEntry) entry;
            UnitConverterActivity
                    .start(this, unitConverterHistoryEntry.getCategoryCode(), unitConverterHistoryEntry.getSourceUnitCode(),
                            unitConverterHistoryEntry.getTargetUnitCode(), unitConverterHistoryEntry.getOrigin());
        } else {
            MessageUtils.showToast(getContext(), R.string.unsupported_history, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Handle unit selection.
     *
     * @param intent
     */
    private void handleUnitSelection(Intent intent) {
        String categoryCode = null;
        // Without an intent or without a category code nothing opens; the source and target codes
        // may still be null and are passed on as they are.
        if (intent != null) {
            categoryCode = intent.getStringExtra("selectedCategoryCode");
        }
        if (categoryCode != null) {
            String selectedSource = intent.getStringExtra("selectedSourceUnitCode");
            String selectedDest = intent.getStringExtra("EXTRA_TARGET_UNIT_CODE");
            UnitConverterActivity.start(
                    this, categoryCode, selectedSource, selectedDest,
                    ConversionCategoriesActivity.ORIGIN);
        }
    }

    /**
     * Open a special or regular category.
     *
     * @param code
     */
    private void openCategory(String code) {
        // Java throws NullPointerException on a null code here. Favorites uses request code 287
        // and history uses 1002, matching the cases handled in onActivityResult.
        switch (code) {
            case "favorites":
                Intent intentFavorites = new Intent(getContext(), UnitFavoritesActivity.class);
                startActivityForResult(intentFavorites, 287);
                return;
            case "history":
                Intent intentHistory = new Intent(getContext(), HistoryActivity.class);
                startActivityForResult(intentHistory, 1002);
                return;
            default:
                UnitConverterActivity
                        .start(this, code, null, null,
                                ConversionCategoriesActivity.ORIGIN);
        }
    }

    /**
     * Setup.
     */
    private void setupList() {
        // The two special categories go first, so they sit above every repository category in the
        // adapter.
        ArrayList<Category> categories = new ArrayList<>();
        FavoritesStore store = FavoritesStore.create(getContext());
        categories.add(store.createCategory(getContext()));
        categories.add(UnitConverterCategories.createHistoryCategory(getContext()));
        UnitRepository unitRepository = UnitRepository.getInstance(getContext());
        // getOriginalUnits holds the categories as of the last load, already filtered, sorted and
        // carrying the selection flags that become section headers.
        categories.addAll(unitRepository.getOriginalUnits());
        adapter = new UnitListAdapter(getContext(), categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The listener is set after setAdapter; this still works because the adapter reads it only
        // when a row is clicked.
        adapter.setOnItemClickListener(new UnitListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Category category, int position) {
                String code = category.getCode();
                openCategory(code);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_unit_categories, container, false);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int REQUEST_UNIT_CONV_SETTINGS = 1001;
        final UnitRepository unitRepository = UnitRepository.getInstance(getActivity());
        final int REQUEST_OPEN_UNIT_CONVERTER = 287;
        // result code with which the settings screen hands over to the activity
        final int RESULT_OPEN_SETTINGS = 31201;
        final int REQUEST_OPEN_UNIT_CONV_FROM_HISTORY = 1002;
        switch (requestCode) {
            case REQUEST_OPEN_UNIT_CONVERTER:
                // Here resultCode is not checked; handleUnitSelection does nothing when data is
                // null or has no category code.
                handleUnitSelection(data);
                break;
            case REQUEST_UNIT_CONV_SETTINGS: {
                if (resultCode == RESULT_OPEN_SETTINGS) {
                    showSettings();
                } else {
                    //update units
                    unitRepository.load(getContext());
                    // adapter is set only by setupList, which runs after recyclerView has been
                    // found, so this guard keeps the list from being rebuilt before the view
                    // exists.
                    if (adapter != null) {
                        setupList();
                    }
                }
                break;
            }

            case REQUEST_OPEN_UNIT_CONV_FROM_HISTORY: {
                if (resultCode == Activity.RESULT_OK) {
                    HistoryEntry result = HistoryActivity.readResultFromIntent(data);
                    openHistoryEntry(result);
                }
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rates are set up before setupList, which may be the first to create the repository,
        // whose load filters currencies by CurrencyRates.getCurrencyCodes.
        CurrencyRates.init(getContext());
        CurrencyRates.refreshIfStale(getContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupList();
    }

    /**
     * Show settings of unit-converter
     */
    public void showSettings() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity; null
        // means the fragment is not attached.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showUnitConverterSettings();
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public OutputStream createOutput() {
        return null;
    }

    protected NullPointerException getNullFailure() {
        return null;
    }

    protected SecurityException getSecurityFailure() {
        return null;
    }
}
