/*
 * Converter fragment shared by all categories. It lays out a display and keyboard child pair wired
 * to a ConversionPresenter, fills source and target spinners with the category's units, and keeps
 * the chosen pair in sourceUnit and targetUnit. On creation, each unit comes from the code passed
 * by the factory, else from the code remembered in preferences at the last onStop, else from a
 * default. Spinner selections flow back through UnitSpinnerListener into onSourceUnitSelected and
 * onTargetUnitSelected, which update the symbol labels, the favorite menu state and the presenter.
 */
package app.converter.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.conversion.UnitConverterActivity;

import app.keyboard.SimpleKeyboardFragment;
import calc.mode.ModeRegistry;
import app.units.model.Category;
import app.units.model.ConversionUnit;
import app.units.model.Direction;
import app.settings.prefs.PreferenceHelper;
import app.converter.ui2.ConversionPresenter;
import app.converter.ui2.UnitConverterDisplayFragment;
import app.formula.matrix.ExpressionList;
import app.serial.BundleSerializer;

/**
 * Unit converter. Each advancedUnits family has own fragment.
 */
public abstract class UnitConverterFragment extends BaseConverterFragment {

    /**
     * Key for save state
     */
    private static final String sourceUnitKey = "KEY_SOURCE_UNIT_INFO";
    private static final String targetUnitKey = "KEY_TARGET_UNIT_INFO";
    private static final String initialSourceValueKey = "KEY_INITIAL_SOURCE_VALUE";
    /**
     * unit codes requested by the caller
     */
    private String sourceValue;
    /**
     * When set, these codes take priority over remembered units in loadSourceUnit and
     * loadTargetUnit. They are not written to the instance state.
     */
    private String targetValue;
    private ExpressionList initialValue;
    /**
     * make conversion from source unit  to target unit
     */
    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;
    /**
     * keep last select of values
     */
    private String lastSourceCode = "";
    /**
     * Both start empty, so the first selection of any unit always counts as a change and refreshes
     * the symbol and favorite state.
     */
    private String lastTargetCode = "";
    /**
     * For show the converted result
     */

    private ConversionPresenter displayController;

    /**
     * Restore saved state
     *
     * @param savedInstanceState - in save state
     */
    @CallSuper
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // The base call comes first so the category is restored. Units read here can still be
        // replaced by loadSourceUnit and loadTargetUnit when a requested or remembered code
        // exists.
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            targetUnit = (ConversionUnit) savedInstanceState.getSerializable(targetUnitKey);
            sourceUnit = (ConversionUnit) savedInstanceState.getSerializable(sourceUnitKey);
            BundleSerializer serializer = new BundleSerializer(getContext());
            initialValue = serializer
                    .read(savedInstanceState, initialSourceValueKey, ExpressionList.class, true);
        }
    }

    protected void refreshSourceSpinner() {
        selectUnit(sourceSpinner, sourceUnit);
    }

    protected void refreshTargetSpinner() {
        selectUnit(targetSpinner, targetUnit);
    }

    protected void selectUnit(Spinner unitSpinner, ConversionUnit conversionUnit) {
        // The unit's display order is used directly as the spinner position, so it must equal the
        // unit's index in category.getUnits(), which the adapter lists in order.
        unitSpinner.setSelection(conversionUnit.getDisplayOrder(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_unit_converter, container, false);
        // The display and the spinner fields are created here, before onViewCreated, so
        // sourceSpinner and targetSpinner exist when the units are loaded and selected.
        setupDisplay(root);
        return root;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The base call restores state and resolves the category, then the
        // adapters read it, then loadUnits sets both units. Only after that can the spinners be
        // moved, since selectUnit reads each unit's display order.
        setupSpinners(view);
        loadUnits(category);
        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    /**
     * Create and init components
     *
     * @param view - root view
     */
    private void setupDisplay(View view) {
        // A display fragment already held by the child manager under this tag, as after
        // recreation, is reused; only when none exists is a new one made with the initial
        // expression.
        UnitConverterDisplayFragment resultFragment = (UnitConverterDisplayFragment) getChildFragmentManager()
                .findFragmentByTag("UnitConverterDisplayFra");
        if (resultFragment == null) {
            resultFragment = UnitConverterDisplayFragment.newInstance(initialValue);
        }
        // commitAllowingStateLoss lets the replace run even after the state has been saved, but
        // such a change is lost if the fragment is then recreated.
        getChildFragmentManager().beginTransaction().replace(R.id.container_display, resultFragment,
                "UnitConverterDisplayFra").commitAllowingStateLoss();

        SimpleKeyboardFragment keyboardFragment = SimpleKeyboardFragment.newInstance(true);
        keyboardFragment.setMode(ModeRegistry.unitConverter);

        getChildFragmentManager().beginTransaction().replace(R.id.container_keyboard, keyboardFragment,
                "SimpleKeyboardFragment").commitAllowingStateLoss();

        //noinspection ResultOfMethodCallIgnored
        getChildFragmentManager().executePendingTransactions();

        // The pending commits are executed first, so both children are attached before the
        // presenter is built around them. The host must be an AppCompatActivity for this cast. The
        // display then holds the presenter, and the keyboard reports to it through its callbacks.
        displayController = new ConversionPresenter((android.support.v7.app.AppCompatActivity) getActivity(),
                resultFragment, keyboardFragment);
        resultFragment.setPresenter(displayController);
        keyboardFragment.setCallbacks(displayController);

        sourceSpinner = (Spinner) view.findViewById(R.id.source_units_spinner);
        targetSpinner = (Spinner) view.findViewById(R.id.target_units_spinner);

        //swap unit
        view.findViewById(R.id.btn_swap_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapUnits();
            }
        });
    }

    public void setInitialValue(ExpressionList initialValue) {
        this.initialValue = initialValue;
    }

    /**
     * Set up the source and target spinners
     * see {@link UnitListAdapter}
     *
     * @param view        - root view
     */
    private void setupSpinners(View view) {
        // Each spinner gets its own adapter and listener tagged with a Direction, so the same
        // classes serve both the source and the target side.
        setupSpinner(view, R.id.source_units_spinner, Direction.SOURCE);
        setupSpinner(view, R.id.target_units_spinner, Direction.TARGET);
    }

    /**
     * Set up a unit spinner
     * see {@link UnitListAdapter}
     *
     * @param root              - root view
     * @param spinnerResourceID - id of spinner view
     * @param direction         is direction of this spinner
     */
    private void setupSpinner(View root, int spinnerResourceID, Direction direction) {
        Spinner spinner = (Spinner) root.findViewById(spinnerResourceID);
        UnitListAdapter adapter = new UnitListAdapter(getContext(), getCategory(), this, direction);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new UnitSpinnerListener(this, direction));
    }

    /**
     * Called when the swap button is clicked
     */
    public void swapUnits() {
        // Only the fields are swapped here. Moving the spinners lets their listeners report the
        // new units when the positions change, and those reports update the labels, the favorite
        // state and the presenter.
        ConversionUnit temp = sourceUnit;
        sourceUnit = targetUnit;
        targetUnit = temp;

        refreshSourceSpinner();
        refreshTargetSpinner();
    }

    /**
     * called when click select source unit
     *
     * @param sourceUnit - source unit
     */
    @Override
    public void onSourceUnitSelected(ConversionUnit sourceUnit) {
        // The field is set before the check, so isSourceChanged compares the new code with
        // lastSourceCode. For example, choosing kg after g updates the label and favorite state,
        // while choosing kg again only re-sends it to the presenter.
        this.sourceUnit = sourceUnit;
        //if older unit different new unit
        if (isSourceChanged()) {
            Context context = getContext();
            if (context != null) {
                //set symbol SRC
                setTextById(R.id.txt_src_symbol, sourceUnit.getSymbol(context));
            }

            // The favorite state depends on the category, source and target codes together, so it
            // is rechecked on every real change of either side.
            lastSourceCode = sourceUnit.getCode();
            //update state of favorite icon
            boolean isFavorite = settings.contains(
                    getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode()
            );
            // The host must be a UnitConverterActivity for this cast; a fragment with no activity
            // skips the menu update.
            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteState(isFavorite);
            }
        }
        // The presenter receives the unit on every call, even when the code is unchanged.
        displayController.setSourceUnit(sourceUnit);
    }

    /**
     * called when click select target unit
     *
     * @param targetUnit - target unit
     */
    @Override
    public void onTargetUnitSelected(ConversionUnit targetUnit) {
        // Mirrors onSourceUnitSelected for the target side, using lastTargetCode and the target
        // symbol label.
        this.targetUnit = targetUnit;
        // if target unit different new unit
        if (isTargetChanged()) {
            Context context = getContext();
            if (context != null) {
                setTextById(R.id.txt_target_symbol, targetUnit.getSymbol(context));
            }
            lastTargetCode = targetUnit.getCode();

            //update state of favorite button
            boolean isFavorite = settings.contains(
                    getCategoryCode(), getSourceUnit().getCode(), getTargetUnit().getCode()
            );
            UnitConverterActivity activity = (UnitConverterActivity) getActivity();
            if (activity != null) {
                activity.getMenuHelper().setFavoriteState(isFavorite);
            }
        }
        displayController.setTargetUnit(targetUnit);
    }

    /**
     * save state
     *
     * @param outState - save state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Units go in as Serializable objects next to the base class's category entries, and
        // restoreState reads them back under the same keys.
        outState.putSerializable(sourceUnitKey, sourceUnit);
        outState.putSerializable(targetUnitKey, targetUnit);
        new BundleSerializer(getContext())
                .write(outState, initialSourceValueKey, initialValue);
    }

    /**
     * Remembers the selected units of the category.
     */
    @Override
    public void onStop() {
        // Codes are written under per-category keys, for example "uc.sourceUnit.mass", so each
        // category remembers its own pair. loadSourceUnit and loadTargetUnit read them when no
        // code was requested.
        if (getContext() != null) {
            PreferenceHelper.putString(getContext(), PreferenceKeys.sourceUnitKey(category),
                    sourceUnit.getCode());
            PreferenceHelper.putString(getContext(), PreferenceKeys.targetUnitKey(category),
                    targetUnit.getCode());
        }
        super.onStop();
    }

    /**
     * load last state of source/target unit
     *
     * @param category - Category
     */
    protected void loadUnits(Category category) {
        // A category with no units leaves both units as they were and applies no initial value.
        // Otherwise the source is loaded before the target, and the initial expression is applied
        // last.
        if (category.getUnits().size() != 0) {
            loadSourceUnit(category);
            loadTargetUnit(category);
            applyInitialValue();
        }
    }

    protected void applyInitialValue() {
        if (initialValue != null) {
            displayController.setInitialValue(initialValue);
        }
    }

    protected void loadSourceUnit(Category category) {
        //the first, we attempt to get last source unit
        String sourceUnitCode;
        // The requested code is tried first, then the code remembered for this category. Whenever
        // neither leaves sourceUnit set, the category's first unit is used.
        if (sourceValue != null) {
            sourceUnitCode = sourceValue;
            setSourceUnit(category.findUnitByCode(sourceUnitCode));
        } else {
            Context context = getContext();
            sourceUnitCode = context != null
                    ? PreferenceHelper.getString2(context, PreferenceKeys.sourceUnitKey(category)) : null;
            // With no requested and no remembered code, a unit restored from the bundle is kept as
            // it is.
            if (sourceUnitCode != null) {
                setSourceUnit(category.findUnitByCode(sourceUnitCode));
            }
        }
        if (sourceUnit == null) {
            setSourceUnit(category.getUnits().get(0));
        }
    }

    /**
     * load old target unit or set default target unit
     *
     * @param category - Category
     */
    protected void loadTargetUnit(Category category) {
        //the first, we attempt to get last target unit
        String targetUnitCode;
        // The order is: the requested code, then the remembered code, then the category's
        // getDescription value used as a unit code, then the second unit, or the first when the
        // category has only one. For example, with units m, km, cm and none of the others present,
        // the target becomes km.
        if (targetValue != null) {
            targetUnitCode = targetValue;
            targetUnit = category.findUnitByCode(targetUnitCode);
        } else {
            Context context = getContext();
            targetUnitCode = context != null
                    ? PreferenceHelper.getString2(context, PreferenceKeys.targetUnitKey(category)) : null;
            // The getDescription fallback applies only when no code was remembered. With neither
            // and a null description, a unit restored from the bundle is kept.
            if (targetUnitCode == null) {
                if (category.getDescription() != null) {
                    targetUnitCode = category.getDescription();
                    targetUnit = category.findUnitByCode(targetUnitCode);
                }
            } else {
                targetUnit = category.findUnitByCode(targetUnitCode);
            }
        }
        if (targetUnit == null) {
            targetUnit = category.getUnits().size() > 1 ? category.getUnits().get(1) : category.getUnits().get(0);
        }
    }

    public void setSourceUnit(ConversionUnit unit) {
        this.sourceUnit = unit;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    private boolean isSourceChanged() {
        // Codes are compared, not object identity, so a different instance of the same unit is not
        // treated as a change.
        return !lastSourceCode.equals(sourceUnit.getCode());
    }

    private boolean isTargetChanged() {
        return !lastTargetCode.equals(targetUnit.getCode());
    }

    @Override
    public ConversionUnit getTargetUnit() {
        return targetUnit;
    }

    @Override
    public ConversionUnit getSourceUnit() {
        return sourceUnit;
    }

    private void setTextById(@IdRes int resId, String content) {
        // findView searches the fragment's root view, then the activity, and a missing view is
        // skipped. Any exception, such as a ClassCastException when the id is not a TextView, is
        // swallowed so a label update cannot interrupt unit selection.
        try {
            TextView textView = findView(resId);
            if (textView != null) {
                textView.setText(content);
            }
        } catch (Exception ignored) {
        }
    }
}
