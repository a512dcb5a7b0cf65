/*
 * Provides the shared keypad fragment that inflates a keyboard layout, binds every key to a
 * presenter and routes key presses to whichever listener sits on top of a listener stack.
 * onCreateView builds a ButtonListener through KeyboardManager, and onViewCreated then loads
 * settings and calls setupButtons, which hands the root view to that listener and to several
 * handler classes. Pushing a listener deactivates the previous top, makes the new one the
 * presenter and restores its state from the "keyboard" preferences, and popping saves the removed
 * one and reattaches the one below. A paste broadcast is received between onCreate and onDestroy
 * and forwarded to the subclass.
 */
package app.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.history.HistoryActivity;
import com.soltavik.calc.graph.view.GestureLayout;
import com.soltavik.calc.graph.view.viewgroup.DisableableLinearLayout;
import com.soltavik.calc.graph.view.viewgroup.LockableViewPager;
import com.soltavik.common.utils.ConnectionUtils;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.MessageUtils;

import calc.ui.CalcController;
import app.calc.history.PadPagerAdapter;
import app.calc.keypad.ButtonBinder;
import app.calc.keypad.CalculusHandler;
import app.calc.keypad.ConjugateGammaHandler;
import app.calc.keypad.FunctionListHandler;
import app.calc.keypad.FunctionMenuHandler;
import app.calc.keypad.LogicHandler;
import app.calc.keypad.VectorMatrixHandler;
import app.calc.keyboard.listener.ButtonListener;
import app.premium.PremiumUpgradeDialog;
import app.touch.AutoRepeatTouchListener;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import app.ops.names.FunctionFactory;
import app.ops.names.NamedFunction;
import app.editor.token.Token;
import app.calc.view.ViewFunction;
import app.calc.output.OutputFormat;
import calc.async.BaseTask;
import app.calc.settings.PreferenceSettings;
import app.ui.FunctionsDialogFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;
import app.view.button.MultiButtonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public abstract class BaseKeyboardFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, CalcController.CommandListener {
    /** click equal for the first time and inform to user */
    public static final String FIRST_CLICK_EQUAL_KEY = "KEY_FIRST_CLICK_EQUAL";
    /** broadcast action that asks the keyboard to paste */
    public static final String PASTE_ACTION = "casio.calculator.keyboards.ACTION_PASTE";
    private static final String TAG = "BaseKeyboardFragment";
    /**
     * Assigned in onCreateView and used by setupButtons, so it must be set before onViewCreated
     * runs.
     */
    protected ButtonListener buttonListener;
    /**
     * Null when the inflated layout has no R.id.container_keyboard; handleBack and onCreateView
     * both check for that.
     */
    protected LockableViewPager keyboardPager;
    protected GestureLayout leftPad;
    /** setting fo application */
    protected PreferenceSettings settings;
    /** keyboard list for changed ui event */
    protected final ArrayList<MultiButtonView> views = new ArrayList<>();
    /** keyboard listener stack */
    protected final Stack<KeyboardListener> keyboardListeners = new Stack<>();
    /** mode for calculate */
    protected ModeEntry mode = CalcMode.COMPUTE;

    /**
     * Ignores null intents and any action other than PASTE_ACTION, then defers the actual paste to
     * the subclass through onPasteRequested.
     */
    private BroadcastReceiver pasteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !PASTE_ACTION.equals(intent.getAction())) {
                return;
            }
            BaseKeyboardFragment.this.onPasteRequested();
        }
    };

    /** show dialog for user select one of list string, base on result
     * when selected, execute action for that function
     *
     * @param list - list string
     * @param anchorButton - view place to show dialog
     */
    private void showChooser(String[] list, View anchorButton) {
        // The result listener takes the first display component of the chosen result and casts it
        // to NamedFunction, so the dialog must report a NamedFunction there; onError does nothing,
        // so a failed choice inserts nothing.
        FunctionsDialogFragment choicesDialogFragment = FunctionsDialogFragment.newInstance(Arrays.asList(list),
                new BaseTask.ResultListener() {
                    @Override
                    public void onResult(OutputFormat result) {
                        getPresenter()
                                .insertFunction((NamedFunction) result.getDisplayComponents().get(0));
                    }

                    @Override
                    public void onError(Exception exception) {
                    }
                });
        MessageUtils.showDialogFragment(
                this.getActivity(),
                choicesDialogFragment,
                anchorButton);
    }

    /** @return shared preference for keyboard */
    private SharedPreferences getKeyboardPrefs() {
        // Push, pop and saveAndClearListeners all use this same private "keyboard" file, which is
        // what lets a listener's saved state be read back by restoreState later.
        return getContext().getSharedPreferences("keyboard", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; the null check mirrors the one there, so both are
        // skipped when the fragment has no context.
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(pasteReceiver);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The ButtonListener must exist before setupButtons runs in onViewCreated, which is why it
        // is created here, ahead of inflation.
        KeyboardManager manager = new KeyboardManager(this.getActivity());
        setButtonListener(manager.createKeyboard(this));

        View rootView = inflater.inflate(manager.getKeyboardLayoutId(), container, false);

        keyboardPager = (LockableViewPager) rootView.findViewById(R.id.container_keyboard);
        leftPad = (GestureLayout) rootView.findViewById(R.id.pad_left);

        if (keyboardPager != null) {
            keyboardPager.setAdapter(new PadPagerAdapter(this));
            // The offscreen limit equals the page count, so every page stays alive; with 3 pages
            // the limit is 3 and no pad view is torn down while swiping.
            keyboardPager.setOffscreenPageLimit(keyboardPager.getAdapter().getCount());
        }

        return rootView;
    }

    /** remove the current listener, save its state and restore the previous one
     * @return keyboard listener
     */
    @Override
    public KeyboardListener popKeyboardListener2() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "popKeyboardListener() called");
        }
        // Needs at least two entries: one to remove and one left to peek at, since peek on the
        // emptied stack throws.
        KeyboardListener old = keyboardListeners.pop();
        SharedPreferences.Editor edit = getKeyboardPrefs().edit();
        old.saveState(edit);
        // apply writes the saved state asynchronously; a later restoreState on the same
        // preferences object still sees the new values.
        edit.apply();

        KeyboardListener current = keyboardListeners.peek();
        // The listener below is told it is active again before it is made the presenter, mirroring
        // onDeactivated in pushKeyboardListener2.
        current.onReactivated();
        attachListener(current);
        return current;
    }

    public ButtonDescriptor createButton(app.view.button.ButtonType buttonType, final int id) {
        // apply only delegates to applyAction, which sends the key id to the current presenter and
        // always reports false.
        return new ButtonDescriptor(buttonType, new ViewFunction() {
            public Boolean applyAction(Object param1Object, View param1View) {
                BaseKeyboardFragment.this.getPresenter().pressKey(id);
                return false;
            }

            @Override
            public Object apply(Object o, View view) {
                return applyAction(o, view);
            }
        });
    }

    public ButtonDescriptor createButtonWithParam(app.view.button.ButtonType buttonType, final int id, final int paramId) {
        return new ButtonDescriptor(buttonType, new ViewFunction() {
            public Boolean applyAction(Object o, View view) {
                // Same pattern as createButton, but the presenter receives both the key id and the
                // extra paramId with each press.
                BaseKeyboardFragment.this.getPresenter().pressKeyWithArgument(id, paramId);
                return false;
            }

            @Override
            public Object apply(Object o, View view) {
                return applyAction(o, view);
            }
        });
    }

    public ButtonDescriptor createButtonForFunction(app.view.button.ButtonType buttonType, final Token token) {
        return new ButtonDescriptor(buttonType, new ViewFunction() {
            public Boolean applyAction(Object param1Object, View param1View) {
                // Each press inserts token.copy() rather than the token held by this descriptor,
                // so the stored instance is not handed to the presenter.
                BaseKeyboardFragment.this.getPresenter().insertToken((Token)token.copy());
                return Boolean.valueOf(false);
            }

            @Override
            public Object apply(Object param1Object, View param1View) {
                return applyAction(param1Object, param1View);
            }
        });
    }

    public ButtonDescriptor createButtonForText(app.view.button.ButtonType buttonType, final String token) {
        return new ButtonDescriptor(buttonType, new ViewFunction() {
            public Boolean applyAction(Object param1Object, View param1View) {
                // The function is looked up by name through FunctionFactory on each press, not
                // once when the button is created.
                BaseKeyboardFragment.this.getPresenter().insertFunction(FunctionFactory.named(token));
                return false;
            }

            @Override
            public Object apply(Object param1Object, View param1View) {
                return applyAction(param1Object, param1View);
            }
        });
    }


    /** apply text size scale to all current button */
    @Override
    public void setTextSizeScale(float scale) {
        // The count is only used for the debug log; the loop below applies the scale to every
        // registered view.
        int size = views.size();
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("size = " + size));
        }
        for (MultiButtonView view : views) {
            view.setTextSizeScale(scale);
        }
    }

    /** show list string option to user to select
     *
     * @param arrayId array contain string shown to user
     * @param anchorButton view to set anchor for dialog
     */
    public void showChooserFromResource(int arrayId, View anchorButton) {
        String[] choices = getResources().getStringArray(arrayId);
        showChooser(choices, anchorButton);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are created before setupButtons so they exist by the time the buttons are
        // bound.
        this.settings = PreferenceSettings.create(getContext());

        // the right pad stays disabled until the check passes
        if (!ConnectionUtils.isAvailable(getContext())) {
            final DisableableLinearLayout rightPad = (DisableableLinearLayout) view.findViewById(R.id.pad_right);
            if (rightPad != null) {
                rightPad.setDisable(true);
                rightPad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check is repeated on every tap: if it now passes, the pad is
                        // enabled; otherwise the upgrade dialog is shown and the pad stays
                        // disabled.
                        if (ConnectionUtils.isAvailable(BaseKeyboardFragment.this.getContext())) {
                            rightPad.setDisable(false);
                        } else {
                            PremiumUpgradeDialog.showUpgradeDialog(BaseKeyboardFragment.this);
                        }
                    }
                });
            }
        }
        setupButtons(view);

    }

    /** add new listener and reserve old listener if possible
     *
     * @param newListener - listener to add, listener for calculation input
     */
    @Override
    public void pushKeyboardListener2(KeyboardListener newListener) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("pushKeyboardListener() called with: listener = [" + newListener + "]"));
        }
        // The null check allows a null entry to sit on top of the stack without onDeactivated
        // being called on it.
        if (!keyboardListeners.isEmpty() && keyboardListeners.peek() != null) {
            KeyboardListener previous = keyboardListeners.peek();
            previous.onDeactivated();
        }
        keyboardListeners.push(newListener);
        // Attaching before restoreState means the new listener is already the presenter when its
        // saved state is loaded.
        attachListener(newListener);
        newListener.restoreState((getKeyboardPrefs()));
    }

    /**
     * The listener on top of the stack becomes the presenter the keys go to.
     */
    public void attachListener(KeyboardListener listener) {
        // The listener must also be a CalcEngine, otherwise this cast throws ClassCastException.
        setPresenter((CalcEngine) listener);
    }

    /**
     * Pushes the presenter of a mode on the listener stack; it becomes the one the keys go to.
     */
    public void attachPresenter(CalcEngine presenter) {
        // Goes through the full push, so the previous presenter is deactivated and the new one's
        // saved state is restored.
        pushKeyboardListener2(presenter);
    }

    @Override
    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public abstract void onKeyboardReady();

    public void setMode(ModeEntry mode) {
        // Only stores the mode; nothing here reapplies it to the buttons.
        this.mode = mode;
    }

    @Override
    public void setLayout(ButtonType type) {
        // Switches every registered button view to the given ButtonType layout in one pass.
        for (MultiButtonView view : views) {
            view.setMode(type);
        }
    }

    @Override
    public void registerView(MultiButtonView multiButtonView) {
        // A null view is skipped, so a layout missing an optional button can still be registered
        // safely.
        if (multiButtonView == null) {
            return;
        }
        views.add(multiButtonView);
        View view = (View) multiButtonView;
        // This fragment becomes the click, long-click and touch listener for each registered view.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.setOnTouchListener(this);
    }

    @Override
    public void registerRepeatView(MultiButtonView multiButtonView, boolean isRepeat) {
        if (multiButtonView == null) {
            return;
        }
        // Unlike registerView, no click or long-click listener is set here, and when isRepeat is
        // false the view gets no listener at all from this method.
        views.add(multiButtonView);
        View view = (View) multiButtonView;
        if (isRepeat) {
            // The fragment is passed twice to the AutoRepeatTouchListener together with the two
            // numeric arguments it takes.
            view.setOnTouchListener(new AutoRepeatTouchListener(400, 200, this, this));
        }
    }

    public PreferenceSettings getSettings() {
        return this.settings;
    }

    public ButtonDescriptor createMappedButton(app.view.button.ButtonType buttonType, final Token token) {
        return new ButtonDescriptor(buttonType, new ViewFunction() {
            public Boolean applyAction(Object param1Object, View param1View) {
                // Behaves the same as createButtonForFunction: each press inserts a copy of the
                // token into the current presenter.
                BaseKeyboardFragment.this.getPresenter().insertToken((Token)token.copy());
                return Boolean.valueOf(false);
            }

            @Override
            public Object apply(Object param1Object, View param1View) {
                return applyAction(param1Object, param1View);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter(PASTE_ACTION);
        Context context = getContext();
        if (context != null) {
            // Registered here and unregistered in onDestroy, so paste broadcasts reach the
            // fragment for its whole lifetime, even while its view is gone.
            context.registerReceiver(this.pasteReceiver, intentFilter);
        }
    }

    /** initial all list button and add listeners to them
     *
     * @param rootView - main view contains all button
     */
    protected void setupButtons(View rootView) {
        // Views already collected from an earlier setup are reset before binding starts again.
        for (MultiButtonView view : views) {
            view.reset();
        }
        long startTime = System.currentTimeMillis();
        // Each id is looked up in rootView by the ButtonListener created in onCreateView.
        this.buttonListener.bindButton(rootView, R.id.btn_shift);
        this.buttonListener.bindButton(rootView, R.id.btn_alpha);

        this.buttonListener.bindButton(rootView, R.id.btn_left);
        this.buttonListener.bindButton(rootView, R.id.btn_modes);
        this.buttonListener.bindButton(rootView, R.id.btn_main_keyboard);
        this.buttonListener.bindButton(rootView, R.id.btn_secondary_keyboard);
        this.buttonListener.bindButton(rootView, R.id.btn_calc);
        this.buttonListener.bindButton(rootView, R.id.btn_defined_integrate);
        this.buttonListener.bindButton(rootView, R.id.btn_reciprocal);
        this.buttonListener.bindButton(rootView, R.id.btn_log_n);
        this.buttonListener.bindButton(rootView, R.id.btn_frac);
        this.buttonListener.bindButton(rootView, R.id.btn_sqrt);
        this.buttonListener.bindButton(rootView, R.id.btn_square);
        this.buttonListener.bindButton(rootView, R.id.btn_power);
        this.buttonListener.bindButton(rootView, R.id.btn_log10);
        this.buttonListener.bindButton(rootView, R.id.btn_ln);
        this.buttonListener.bindButton(rootView, R.id.btn_neg);
        this.buttonListener.bindButton(rootView, R.id.btn_degree);
        this.buttonListener.bindButton(rootView, R.id.btn_hyp);
        this.buttonListener.bindButton(rootView, R.id.btn_sin);
        this.buttonListener.bindButton(rootView, R.id.btn_cos);
        this.buttonListener.bindButton(rootView, R.id.btn_tan);
        this.buttonListener.bindButton(rootView, R.id.btn_rcl);
        this.buttonListener.bindButton(rootView, R.id.btn_eng);
        this.buttonListener.bindButton(rootView, R.id.btn_open_parentheses);
        this.buttonListener.bindButton(rootView, R.id.btn_closed_parentheses);
        this.buttonListener.bindButton(rootView, R.id.btn_s_to_d);
        this.buttonListener.bindButton(rootView, R.id.btn_m_plus);
        this.buttonListener.bindButton(rootView, R.id.btn_seven);
        this.buttonListener.bindButton(rootView, R.id.btn_eight);
        this.buttonListener.bindButton(rootView, R.id.btn_nine);
        this.buttonListener.bindButton(rootView, R.id.btn_delete);
        this.buttonListener.bindButton(rootView, R.id.btn_clear);
        this.buttonListener.bindButton(rootView, R.id.btn_four);
        this.buttonListener.bindButton(rootView, R.id.btn_five);
        this.buttonListener.bindButton(rootView, R.id.btn_six);
        this.buttonListener.bindButton(rootView, R.id.btn_multiply);
        this.buttonListener.bindButton(rootView, R.id.btn_divied);
        this.buttonListener.bindButton(rootView, R.id.btn_one);
        this.buttonListener.bindButton(rootView, R.id.btn_two);
        this.buttonListener.bindButton(rootView, R.id.btn_three);
        this.buttonListener.bindButton(rootView, R.id.btn_add);
        this.buttonListener.bindButton(rootView, R.id.btn_subtract);
        this.buttonListener.bindButton(rootView, R.id.btn_zero);
        this.buttonListener.bindButton(rootView, R.id.btn_decimal_separator);
        this.buttonListener.bindButton(rootView, R.id.btn_exp);
        this.buttonListener.bindButton(rootView, R.id.btn_ans);
        this.buttonListener.bindButton(rootView, R.id.btn_equals);
        this.buttonListener.bindButton(rootView, R.id.txt_angle_mode);

        // After the fixed ids, each handler binds its own group of buttons against the same root
        // view, in this order.
        new FunctionListHandler(this).bindButtons(this, rootView);

        new ButtonBinder().bindButtons(this, rootView);

        new CalculusHandler(this).bindButtons(this, rootView);

        new ConjugateGammaHandler(this).bindButtons(this, rootView);

        new VectorMatrixHandler(this).bindVectorButtons(this, rootView);

        new LogicHandler(this).bindButtons(this, rootView);

        new FunctionMenuHandler(this).bindButtons(this, rootView);

        // The elapsed time covers the binding of the fixed ids and all of the handlers.
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) ("setupButtons: time = " + (System.currentTimeMillis() - startTime)));
        }
    }

    @Override
    public boolean handleBack() {
        // On any page but the first, back returns to page 0 and is consumed; for example, from
        // page 2 it jumps to page 0 and returns true, while on page 0 it returns false so the
        // caller handles back.
        if (keyboardPager != null &&
                keyboardPager.getCurrentItem() != 0) {
            keyboardPager.setCurrentItem(0);
            return true;
        }
        return false;
    }

    protected void saveAndClearListeners() {
        // One editor collects the state of every listener; because puts on the same key overwrite,
        // the listener lowest in the stack, popped last, wins any shared key.
        SharedPreferences.Editor edit = getKeyboardPrefs().edit();
        while (!keyboardListeners.isEmpty()) {
            // Listeners are removed without onDeactivated or a new attachListener call, so the
            // presenter set earlier stays in place.
            KeyboardListener listener = keyboardListeners.pop();
            listener.saveState(edit);
        }
        edit.apply();
    }

    public void showFirstClickHelp() {
        // The preference defaults to true, so the help shows until the user taps OK, which stores
        // false; closing the dialog any other way leaves it set to appear again.
        boolean showFirstClickTooltip = settings.getBooleanPref(FIRST_CLICK_EQUAL_KEY, true);
        if (showFirstClickTooltip) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.message_help_change_other_format);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    settings.putBooleanPref(BaseKeyboardFragment.FIRST_CLICK_EQUAL_KEY, false);
                    dialog.cancel();
                }
            });

            MessageUtils.showDialog(getActivity(), builder.create());
        }
    }

    public void openHistory() {
        Intent historyIntent = new Intent(getActivity(), HistoryActivity.class);
        // The activity starts it, so the result with request code 1002 goes to the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(historyIntent, 1002);
    }

    /**
     * Called by the paste receiver only after the action has matched PASTE_ACTION.
     */
    public abstract void onPasteRequested();
}
