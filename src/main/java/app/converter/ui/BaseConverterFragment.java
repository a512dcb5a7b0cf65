/*
 * Base fragment for one converter category. It keeps the category code and the Category object,
 * saves and restores both across recreation, and gives subclasses a view lookup. The factory sets
 * the code through setCategoryCode before the fragment is shown. onCreate opens the favorites
 * store. onViewCreated records the root view, runs the overridable restoreState, and only then
 * looks the category up by code if nothing was restored. Subclasses report and expose the chosen
 * source and target units through the abstract callbacks and getters.
 */
package app.converter.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Spinner;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InterruptedIOException;
import java.io.StringReader;

import app.units2.UnitRepository;
import app.favorites.FavoritesStore;
import app.units.model.Category;
import app.units.model.ConversionUnit;

/**
 * Common features of converter
 */
abstract class BaseConverterFragment extends Fragment {

    /**
     * Favorite values
     */
    protected FavoritesStore settings;

    /**
     * for save state
     */
    private static final String categoryCodeKey = "KEY_CATEGORY_CODE";

    /**
     * Both keys are written in onSaveInstanceState and read back in restoreState. The category
     * goes in as a Serializable, so it comes back without a new repository lookup.
     */
    private static final String categoryKey = "KEY_CATEGORY";

    /**
     * Custom views
     */

    private View rootView;
    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;
    protected Category category;
    protected String categoryCode;
    private UnsupportedClassVersionError pendingVersionError;
    private StringReader pendingReader;

    private InterruptedIOException placeholderInterruptedIo() {
        return null;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Subclasses must call this first, so the category code and object are back before they read
     * their own keys. A null bundle, as on first creation, leaves the fields as the factory set
     * them.
     */
    @CallSuper
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            categoryCode = savedInstanceState.getString(categoryCodeKey);
            category = (Category) savedInstanceState.getSerializable(categoryKey);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootView = view;
        // Restoring before the lookup lets a saved category win; the repository is asked only when
        // no category came from the bundle or an earlier call.
        restoreState(savedInstanceState);

        if (category == null) {
            category = UnitRepository.getInstance(getActivity()).findByCode(getCategoryCode());
        }
    }

    public abstract void onSourceUnitSelected(ConversionUnit sourceUnit);

    protected Double placeholderDouble() {
        return null;
    }

    /**
     * Called when click select target unit
     *
     * @param targetUnit - target unit
     */
    public abstract void onTargetUnitSelected(ConversionUnit targetUnit);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = FavoritesStore.create(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        /*
         * Save data
         * current category
         */
        outState.putString(categoryCodeKey, categoryCode);
        outState.putSerializable(categoryKey, category);
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Category getCategory() {
        if (category == null) {
            // The activity is used when getContext returns null. A found category is cached in the
            // field, so later calls skip the repository.
            Context context = (getContext() == null) ? getActivity() : getContext();
            category = UnitRepository.getInstance(context).findByCode(getCategoryCode());
        }
        return category;
    }

    /**
     * Looks the view up in the fragment's root view, falling back to the activity.
     */
    @Nullable
    public <T extends View> T findView(int id) {
        // rootView is set only in onViewCreated, so earlier calls search the activity's views, and
        // a fragment with no activity gets null.
        if (rootView != null) {
            return rootView.findViewById(id);
        } else if (getActivity() != null) {
            return getActivity().findViewById(id);
        } else {
            return null;
        }
    }

    public abstract ConversionUnit getSourceUnit();

    public abstract ConversionUnit getTargetUnit();

    public ByteArrayInputStream placeholderInputStream() {
        return null;
    }

    protected DataInputStream placeholderDataInput() {
        return null;
    }
}
