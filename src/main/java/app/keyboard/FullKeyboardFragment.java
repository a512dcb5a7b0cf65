/*
 * Hosts the calculator keypad, sends each key press to the current CalcEngine presenter and
 * replaces that presenter when the user picks a calculator mode. changeMode builds the presenter
 * that matches a ModeEntry, attaches it and tells the InputCallbacks. setPresenter then passes
 * those callbacks, and any expression that setExpression had to hold back, to the new presenter.
 * Touches play a click sound and vibrate. onClick handles the navigation buttons itself and passes
 * every other button to the presenter. Preferences are watched from onStart until onDestroy, and
 * the mode and presenter state go through the saved-instance Bundle.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.formulas.FormulasActivity;
import com.soltavik.calc.graph.main.ScienceCalculatorActivity;
import com.soltavik.calc.graph.view.calcbutton.AutofitButtonLabel;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.MessageUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import calc.ui.base.mode.BaseModePresenter;
import calc.ui.CalcController.InputCallbacks;
import app.solve.SolvePresenter;
import app.solve.result.ListSolveResultHandler;
import app.solve.result.PairSolveResultHandler;
import app.solve.result.SingleSolveResultHandler;
import app.solve.result.SolutionPresenter;
import app.solve.result.SystemSolveResultHandler;
import app.solve.result.TripleSolveResultHandler;
import app.graph.menu.ComplexGraphFragment;
import app.graph.menu.ComputeListenerBase;
import app.calc.history.HistoryAdapter;
import app.calc.keyboard.KeyboardLayoutController;
import app.matrix.menu.MatrixFragment;
import calc.mode.CalcMode;
import calc.mode.EquationEntry;
import calc.mode.InequalityMode;
import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;
import calc.mode.PolynomialMode;
import calc.mode.SystemMode;
import app.stats.ui.StatsFragment;
import app.table.ui.TableInputFragment;
import app.vector.ui.VectorFragment;
import app.clipboard2.ClipboardUtils;
import app.converter.ui2.UnitConverterFragment;
import app.core2.format.CellFormat;
import app.editor.token.Token;
import app.clipboard.ExpressionClipboardManager;
import app.database.export.PlainTextExporter;
import app.formula.matrix.ExpressionList;
import app.view.button.MultiButtonView;
import app.graph.control.ToolbarActions;

/**
 * Keyboard fragment that hosts the calculator keypad and switches between calculator modes.
 */
public class FullKeyboardFragment extends BaseKeyboardFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, ToolbarActions {
    public static final String TAG = "FullKeyboardFragment";
    public static final String MODE_KEY = "KEY_MODE";
    public static final String EXTRA_ACTIVE_KEY = "EXTRA_ACTIVE";
    /**
     * Presenter of the active mode. It stays null until changeMode or setPresenter supplies one,
     * so most callers check it before use.
     */
    private CalcEngine keyboardPresenter;
    /**
     * Mode applied last by changeMode. It is compared by reference to skip re-applying the same
     * mode, and it is saved under MODE_KEY.
     */
    private ModeEntry mode2;
    /**
     * Read from the EXTRA_ACTIVE_KEY argument in onViewCreated. When it is false, onClick ignores
     * every tap and no mode is attached when the view is created.
     */
    private boolean keysEnabled = true;
    private Dialog modeDialog;
    private Vibrator vibrator;
    /**
     * Expression received by setExpression while no presenter existed. setPresenter delivers it
     * once a presenter and callbacks are both present, then clears it.
     */
    private ExpressionList pendingExpression;
    private AudioManager audioManager;
    private SoundPool soundPool;
    private InputCallbacks callbacks;
    /**
     * Sample id returned by SoundPool.load. The value -1 means nothing has loaded yet, and the
     * sound-path branch checks it before calling stop.
     */
    private int clickSoundId = -1;
    /**
     * Set by the SoundPool load-complete listener. playClickSound stays silent until it is true.
     */
    private boolean soundLoaded = false;

    /**
     * Stores the flag under EXTRA_ACTIVE_KEY, where onViewCreated reads it into keysEnabled.
     * Passing false gives a fragment whose keys do nothing and that attaches no mode at creation.
     */
    public static FullKeyboardFragment newInstance(boolean compact) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ACTIVE_KEY, compact);
        FullKeyboardFragment fullKeyboardFragment = new FullKeyboardFragment();
        fullKeyboardFragment.setArguments(bundle);
        return fullKeyboardFragment;
    }

    /**
     * The analytics event is logged before the same-mode check, so picking the current mode again
     * still logs it. Each known mode follows the same steps: saveAndClearListeners, attach a fresh
     * presenter, then notify the callbacks. The key binder is swapped after that, using the
     * previous mode2.
     */
    private void changeMode(ModeEntry newMode, boolean showDialog) {
        if (getContext() != null) {
            String modeName = "change_mode" + newMode.getKey();
            FirebaseAnalytics.getInstance(getContext()).logEvent(modeName, new Bundle());
        }
        //check if mode is the same
        if (this.mode2 == newMode) {
            return;
        }

        // showDialog is true only when the mode comes from the mode dialog. Only then is the
        // activity asked to prepare for the change, and only if it is a ScienceCalculatorActivity.
        if (showDialog) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ScienceCalculatorActivity) {
                ScienceCalculatorActivity mainActivity = (ScienceCalculatorActivity) activity;
                mainActivity.prepareModeChange();
            }
        }

        if (CalcMode.COMPUTE.equals(newMode)) {
            //choose mode calculator
            saveAndClearListeners();
            attachPresenter(new ComputeListenerBase());
            if (callbacks != null) callbacks.onModeChanged(newMode);
        } else if (CalcMode.COMPLEX.equals(newMode)) {
            saveAndClearListeners();
            attachPresenter(new ComplexGraphFragment());
            if (callbacks != null) callbacks.onModeChanged(newMode);
        } else if (CalcMode.STAT.equals(newMode)) {
            //stat mode
            saveAndClearListeners();
            attachPresenter(new StatsFragment());
            if (callbacks != null) {
                callbacks.onModeChanged(newMode);
                // The presenter selects btn_one only after onModeChanged has run. This step is
                // skipped when there are no callbacks, and it needs the fragment's view to exist.
                getPresenter().selectStatButton(getView().findViewById(R.id.btn_one));
            }
        } else if (CalcMode.BASE_N.equals(newMode)) {
            saveAndClearListeners();
            attachPresenter(new BaseModePresenter());
            if (callbacks != null) callbacks.onModeChanged(CalcMode.BASE_N);
        } else if (CalcMode.TABLE.equals(newMode)) {
            saveAndClearListeners();
            attachPresenter(new TableInputFragment());
            if (callbacks != null) callbacks.onModeChanged(CalcMode.TABLE);
        } else if (CalcMode.MATRIX.equals(newMode)) {
            saveAndClearListeners();
            attachPresenter(new MatrixFragment());
            if (callbacks != null) {
                callbacks.onModeChanged(CalcMode.MATRIX);
                getPresenter().selectMatrixButton(getView().findViewById(R.id.btn_four));
            }
        } else if (CalcMode.VECTOR.equals(newMode)) {
            saveAndClearListeners();
            attachPresenter(new VectorFragment());
            if (callbacks != null) {
                callbacks.onModeChanged(CalcMode.VECTOR);
                getPresenter().selectVectorButton(getView().findViewById(R.id.btn_five));
            }
        } else if (newMode instanceof InequalityMode) {
            // Inequality modes share SolvePresenter and get a handler for a single result.
            SolvePresenter editMode = new SolvePresenter<>((EquationEntry) newMode, new SingleSolveResultHandler());
            saveAndClearListeners();
            attachPresenter(editMode);
            if (callbacks != null) callbacks.onModeChanged(newMode);
        } else if (newMode instanceof PolynomialMode) {
            // The degree picks the result handler. For example, degree 2 uses
            // PairSolveResultHandler, while degree 3 or any other value uses
            // ListSolveResultHandler.
            int degree = ((PolynomialMode) newMode).getDegree();
            if (degree == 2) {
                SolvePresenter fragment = new SolvePresenter<>((EquationEntry) newMode, new PairSolveResultHandler());
                saveAndClearListeners();
                attachPresenter(fragment);
                if (callbacks != null) callbacks.onModeChanged(newMode);
            } else {
                SolvePresenter fragment = new SolvePresenter<>((EquationEntry) newMode, new ListSolveResultHandler());
                saveAndClearListeners();
                attachPresenter(fragment);
                if (callbacks != null) callbacks.onModeChanged(newMode);
            }
        } else if (newMode instanceof SystemMode) {
            //check mode number of equation
            int equationCount = ((SystemMode) newMode).getEquationCount();
            if (equationCount == 2) {
                SolvePresenter fragment = new SolvePresenter<>((EquationEntry) newMode, new SolutionPresenter());
                saveAndClearListeners();
                attachPresenter(fragment);
                if (callbacks != null) callbacks.onModeChanged(newMode);
            } else if (equationCount == 3) {
                SolvePresenter presenter = new SolvePresenter<>((EquationEntry) newMode, new TripleSolveResultHandler());
                saveAndClearListeners();
                attachPresenter(presenter);
                if (callbacks != null) callbacks.onModeChanged(newMode);
            } else if (equationCount == 4) {
                SolvePresenter presenter = new SolvePresenter<>((EquationEntry) newMode, new SystemSolveResultHandler());
                saveAndClearListeners();
                attachPresenter(presenter);
                if (callbacks != null) callbacks.onModeChanged(newMode);
            }
        } else if (newMode.equals(ModeRegistry.unitConverter)) {
            //showDialog is choose mode
            if (showDialog) {
                //if choose from dialog
                if (callbacks != null) {
                    callbacks.openUnitConverter();
                    return;
                }
            } else {
                saveAndClearListeners();
                attachPresenter(new UnitConverterFragment());
                if (callbacks != null) callbacks.onModeChanged(newMode);
            }
        }
        // This must run before mode2 is overwritten. Leaving BASE_N rebuilds the default binder
        // through KeyboardManager, and entering BASE_N installs a KeyboardLayoutController. Both
        // paths then rebind the buttons of the current view.
        if (mode2 == CalcMode.BASE_N) {
            //set default keyboard
            this.buttonListener = new KeyboardManager(getContext()).createKeyboard(this);
            setupButtons(getView());
        } else if (newMode == CalcMode.BASE_N) {
            this.buttonListener = new KeyboardLayoutController(this);
            setupButtons(getView());
        }
        // Recorded last, because the binder check above needs the old mode.
        this.mode2 = newMode;
    }

    /**
     * init sound player
     */
    private void initSounds() {
        // From API 21 the pool is built with attributes and allows 10 streams. Older devices use
        // the legacy constructor with 1 stream on the notification stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
        }
        // This fires once per finished load, so a sound reloaded after a setting change also marks
        // the pool ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundLoaded = true;
            }
        });
        //load click sound
        try {
            // A missing or unreadable asset is only printed. clickSoundId then keeps its previous
            // value, -1 on first start.
            String soundPath = settings.getSoundPath();
            clickSoundId = soundPool.load(getContext().getAssets().openFd(soundPath), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetched after the pool is set up. playClickSound reads the music stream volume from it.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * play sound utility
     */
    private void playClickSound() {
        if (DebugLog.enabled) {
            DebugLog.log(TAG, (Object) "playSound() called");
        }
        if (settings.isPlaySound()) {
            float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (soundLoaded) {
                soundPool.play(clickSoundId, volume, volume, 1, 0, 1.0f);
            }
        }
    }

    /**
     * Releases the sound pool and removes the preference listener that onStart registered, then
     * calls the superclass.
     */
    @Override
    public void onDestroy() {
        soundPool.stop(clickSoundId);
        soundPool.release();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * Order matters here. initSounds must create soundPool before updateFromSettings2 replays the
     * sound-path key, which loads into it. Only an active keyboard attaches a mode. A saved mode
     * is re-applied before restoreBundle, so the bundle goes to the newly attached presenter.
     * Without saved data the mode field from the superclass is used.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //get vibrator
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        initSounds();
        updateFromSettings2();

        keysEnabled = getArguments().getBoolean(EXTRA_ACTIVE_KEY);

        if (keysEnabled) {
            //restore saved mode
            boolean hasSavedData = savedInstanceState != null
                    && savedInstanceState.containsKey(MODE_KEY);
            if (hasSavedData) {
                ModeEntry calcMode = (ModeEntry) savedInstanceState.getSerializable(MODE_KEY);
                changeMode(calcMode, false);
                if (keyboardPresenter != null) {
                    keyboardPresenter.restoreBundle(savedInstanceState);
                }
            } else {
                changeMode(mode, false);
            }
        }
    }

    /**
     * The callbacks are kept so that setPresenter can pass them to a presenter attached later.
     * They are also forwarded at once to the current presenter.
     */
    @Override
    public void setCallbacks(InputCallbacks callbacks) {
        this.callbacks = callbacks;
        if (keyboardPresenter != null) keyboardPresenter.setCallbacks(callbacks);
    }

    /**
     * Without a presenter the expression is buffered in pendingExpression. A direct set clears any
     * older buffered value so it cannot overwrite this one later.
     */
    @Override
    public void setExpression(ExpressionList expressionList) {
        if (getPresenter() != null) {
            pendingExpression = null;
            getPresenter().setExpression(expressionList);
        } else {
            pendingExpression = expressionList;
        }
    }

    /**
     * Exports the presenter's expression as plain text and copies both the expression and the text
     * through ExpressionClipboardManager, then shows the copied toast. Any exception shows its
     * message instead. Without a presenter it shows cannot_copy.
     */
    @Override
    public void onKeyboardReady() {
        if (getPresenter() != null) {
            try {
                PlainTextExporter exporter = new PlainTextExporter();
                ExpressionList expressionList = getPresenter().getExpression();
                String text = exporter.convert(expressionList);
                ExpressionClipboardManager.getInstance().copy(getContext(), expressionList, text);
                MessageUtils.showToast(getActivity(), R.string.copied, Toast.LENGTH_SHORT);
            } catch (Exception e) {
                MessageUtils.showMessage(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
            }
        } else {
            MessageUtils.showToast(getActivity(), R.string.cannot_copy, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Vibrates for getVibrateStrength milliseconds when vibration is enabled and both settings and
     * vibrator exist. Any exception from the vibrator is ignored.
     */
    public void getKeyboardPrefs() {
        if (settings != null && vibrator != null) {//check vibrator enable
            if (settings.isVibrate()) {
                try {
                    vibrator.vibrate(settings.getVibrateStrength());
                } catch (Exception e) {
                }
            }
        }
    }

    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Each graph action is forwarded to the callbacks' action target and followed by a vibration.
     * Without callbacks it does nothing.
     */
    @Override
    public void zoomIn() {
        if (callbacks != null) {
            // get callback, and zoom in
            callbacks.getActionTarget().zoomIn();
            getKeyboardPrefs();
        }
    }

    @Override
    public void zoomOut() {
        if (callbacks != null) {
            callbacks.getActionTarget().zoomOut();
            getKeyboardPrefs();
        }
    }

    @Override
    public void resetZoom() {
        if (callbacks != null) {
            callbacks.getActionTarget().resetZoom();
            getKeyboardPrefs();
        }
    }

    @Override
    public void showAxes() {
        if (callbacks != null) {
            callbacks.getActionTarget().showAxes();
            getKeyboardPrefs();
        }
    }

    @Override
    public void hideAxes() {

    }

    @Override
    public void toggleGrid() {

    }

    @Override
    public CalcEngine getPresenter() {
        return keyboardPresenter;
    }

    /**
     * The layout and callbacks are applied only when both the presenter and the callbacks are
     * present. Otherwise the presenter is just stored and pendingExpression stays buffered.
     */
    @Override
    public void setPresenter(CalcEngine keyboardPresenter) {
        this.keyboardPresenter = keyboardPresenter;
        if (keyboardPresenter != null && callbacks != null) {
            this.setLayout(keyboardPresenter.getButtonType());
            keyboardPresenter.setCallbacks(callbacks);
            if (pendingExpression != null) {
                keyboardPresenter.setExpression(pendingExpression);
                pendingExpression = null;
            }
        }
    }

    /**
     * Replays four preference keys with a null SharedPreferences. This works because those
     * branches read values from settings, not from the argument. The pager, left pad, decimal
     * label and click sound then match the current settings.
     */
    @Override
    public void updateFromSettings2() {
        Log.d(TAG, "updateFromSettings() called");
        onSharedPreferenceChanged(null, getString(R.string.key_sound_path));
        onSharedPreferenceChanged(null, getString(R.string.key_page_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_keyboard_scroll));
        onSharedPreferenceChanged(null, getString(R.string.key_pref_decimal_separator));
    }

    /**
     * Passes the first View in views whose id matches to onClick. The simulated tap goes through
     * the keysEnabled check like a real one.
     */
    @Override
    public void clickViewById(int viewID) {
        for (MultiButtonView view : views) {
            if (view instanceof View && view.getId() == viewID) {
                onClick((View) view);
                break;
            }
        }
    }

    /**
     * The mode is stored as a Serializable, and onViewCreated reads it back from MODE_KEY.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mode2 != null) {
            outState.putSerializable(MODE_KEY, mode2);
        }
        if (keyboardPresenter != null) {
            keyboardPresenter.saveBundle(outState);
        }
    }

    /**
     * The dialog is shown before findViewById is called, because an AlertDialog creates its
     * content views only once it is created and shown. A dialog that is already open is dismissed
     * first, so only one is visible.
     */
    protected void showModeDialog(View button) {
        if (modeDialog != null && modeDialog.isShowing()) {
            modeDialog.dismiss();
        }

        Context context = getContext();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(R.layout.dialog_select_mode);
        modeDialog = dialog.create();

        MessageUtils.showDialog(getActivity(), modeDialog);
        RecyclerView recyclerView = (RecyclerView) modeDialog.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        HistoryAdapter adapter = new HistoryAdapter(context);
        recyclerView.setAdapter(adapter);
        // A tap closes the dialog and calls changeMode with showDialog true. A long press opens
        // FormulasActivity for the mode's category resource.
        adapter.setListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ModeEntry modeEntry) {
                //when select,close dialog
                modeDialog.dismiss();
                changeMode(modeEntry, true);
            }

            @Override
            public void onItemLongClick(ModeEntry modeEntry) {
                FirebaseAnalytics.getInstance(getContext()).logEvent("open_math_formulas", new Bundle());
                //open formula
                Intent intent = new Intent(getActivity(), FormulasActivity.class);
                intent.putExtra(FormulasActivity.EXTRA_DOCUMENT_ID,
                        modeEntry.getCategoryResId());
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * The app's own clipboard is tried first; if it holds nothing, plain clipboard text is parsed
     * with CellFormat.parse. Tokens are inserted only when a presenter, callbacks and an action
     * target all exist, and otherwise nothing happens. An empty clipboard shows clipboard_empty,
     * and any exception, such as a parse error, shows invalid_input.
     */
    @Override
    public void onPasteRequested() {
        try {
            ExpressionList expression = ExpressionClipboardManager.getInstance().paste(getContext());
            if (expression == null) {
                CharSequence text = ClipboardUtils.getClipboardText(getContext());
                if (text != null) {
                    expression = CellFormat.parse(text.toString());
                }
            }
            if (expression != null) {
                InputCallbacks callbacks = this.callbacks;
                if (getPresenter() != null && callbacks != null && callbacks.getActionTarget() != null) {
                    getPresenter().addTokens(expression.toArray(new Token[expression.size()]));
                }
            } else {
                MessageUtils.showToast(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            //do not paste
            MessageUtils.showToast(getActivity(), R.string.invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    /**
     * Registration here matches the unregistration in onDestroy.
     */
    @Override
    public void onStart() {
        //register sharedPreferences
        super.onStart();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Mode, settings and pager buttons are handled here. Every other id goes to the presenter's
     * handleButton. Any exception there, including one caused by a missing presenter, is caught
     * and logged only when debug logging is on.
     */
    @Override
    public void onClick(View view) {
        if (!keysEnabled) {
            return;
        }

        DebugLog.logClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.btn_modes:
            case R.id.txt_mode:
                //select mode
                showModeDialog(view);
                break;
            case R.id.btn_setting:
                InputCallbacks callbacks = this.callbacks;
                if (callbacks != null) {
                    callbacks.openSettings();
                }
                break;
            case R.id.btn_main_keyboard:
                if (keyboardPager != null) {
                    keyboardPager.setCurrentItem(0);
                }
                break;
            case R.id.btn_secondary_keyboard:
                if (keyboardPager != null) {
                    keyboardPager.setCurrentItem(1);
                }
                break;
            default:
                //handle button clicked
                try {
                    getPresenter().handleButton(view);
                } catch (Exception e) {
                    if (DebugLog.enabled) {
                        DebugLog.error(TAG, "onClick: ", e);
                    }
                }
        }
    }

    /**
     * A long press vibrates, simulates a SHIFT tap, then taps v, so it enters the shifted function
     * of that key. Returning true consumes the event, so no separate click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        getKeyboardPrefs();
        clickViewById(R.id.btn_shift);
        onClick(v);
        return true;
    }

    /**
     * Events that arrive while detached, without a context or with a null key, are ignored,
     * because every branch needs getString and the views.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        if (!isAdded() || getContext() == null || key == null) {
            return;
        }

        // The old sample is stopped and the new asset is loaded. soundLoaded is not reset, so the
        // flag stays as it was while the new sample loads.
        boolean soundPath = key.equals(getString(R.string.key_sound_path));
        if (soundPath) {//check path changed
            // load another for click
            try {
                String path = settings.getSoundPath();
                if (clickSoundId != -1) {
                    soundPool.stop(clickSoundId);
                }
                clickSoundId = soundPool.load(getContext().getAssets().openFd(path), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (key.equals(getString(R.string.key_page_scroll)) || key.equals(getString(R.string.key_keyboard_scroll))) {
            //gesture detection is enabled only when paging is disabled
            boolean pagingEnabled = settings.isPageScroll();
            boolean gestureEnabled = !pagingEnabled && settings.isKeyboardScroll();
            //change setting
            if (keyboardPager != null) {
                keyboardPager.setPagingEnable(pagingEnabled);
            }
            if (leftPad != null) {
                leftPad.setGestureEnable(gestureEnabled);
            }
            if (leftPad != null) {
                leftPad.setOnScrollListener(this);
            }
        } else if (key.equals(getString(R.string.key_pref_decimal_separator))) {
            //change button name for decimal separator button
            int separator = ',';
            if (settings.isDecimalPoint()) {
                separator = '.';
            }

            for (MultiButtonView multiButtonView : views) {
                if (multiButtonView instanceof TextView
                        && multiButtonView.getId() == R.id.btn_decimal_separator) {
                    TextView btnDecimal = (TextView) multiButtonView;
                    btnDecimal.setText(String.valueOf((char) separator));
                }
            }
        } else if (key.equals(getString(R.string.pref_key_division_sign))) {
            for (MultiButtonView button : views) {
                if (button instanceof AutofitButtonLabel
                        && button.getId() == R.id.btn_divied) {
                    AutofitButtonLabel btnDivide = (AutofitButtonLabel) button;
                    btnDivide.setText(settings.getDivisionSign());
                    break;
                }
            }
        } else {
            // update when preferences changed
            CalcEngine fragment = getPresenter();
            if (fragment != null) {
                fragment.onPreferenceChanged(sp, key);
            }
        }
    }

    /**
     * Sound and vibration happen on ACTION_DOWN only. Returning false leaves the event unconsumed,
     * so the click and long-click listeners still receive it.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playClickSound();
            getKeyboardPrefs();
        }
        return false;
    }
}
