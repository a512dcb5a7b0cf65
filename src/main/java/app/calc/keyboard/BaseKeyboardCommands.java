/*
 * Turns a keyboard button id into the calculator command the user picked for it in preferences.
 * The constructor fixes a table from five button ids to preference-key resources. getCommand looks
 * up the key and reads the stored string, and commandFor matches that string against localized
 * function names to build a ButtonDescriptor. Each descriptor wraps a ViewFunction that asks
 * getProcessor for the engine only when it runs, so the engine is read at press time rather than
 * at build time. An id outside the table, or a stored value that matches no name, yields null.
 */
package app.calc.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.soltavik.calc.graph.R;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.CalcEngine;
import app.calc.settings.PreferenceSettings;
import app.calc.view.ViewFunction;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonType;

import java.io.BufferedOutputStream;
import java.io.NotSerializableException;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * Base command support for keyboard views.
 */
class BaseKeyboardCommands {
    public BufferedOutputStream outputStream;
    private NotSerializableException serializationError;
    private BaseKeyboardFragment host;
    private Context context;
    private PreferenceSettings prefs;
    /**
     * Keys are view ids and values are string resource ids naming the preference that holds the
     * chosen function; getCommand consults nothing else to find a key.
     */
    private HashMap<Integer, Integer> buttonKeys;

    /**
     * Silences lint's advice to use SparseArray for the Integer-keyed map built in this
     * constructor.
     */
    @SuppressLint("UseSparseArrays")
    BaseKeyboardCommands(BaseKeyboardFragment host) {
        this.host = host;
        // Both prefs and context come from host.getContext() at construction, so the host must
        // already have a context here; later lookups reuse these references.
        this.prefs = new PreferenceSettings(host.getContext());
        this.context = host.getContext();

        // Only these five buttons can be configured through preferences; for example btn_m_plus
        // maps to the mplus preference key. Any id not put here makes getCommand return null
        // without touching preferences.
        buttonKeys = new HashMap<>();
        buttonKeys.put(R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button);
        buttonKeys.put(R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button);
        buttonKeys.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        buttonKeys.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        buttonKeys.put(R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * Reads the presenter from the host on every call instead of caching it, so commands built
     * earlier still reach whatever presenter the host holds when the button is pressed.
     */
    protected CalcEngine getProcessor() {
        return this.host.getPresenter();
    }

    /**
     * get the command mapped to the button resource id
     */
    public ButtonDescriptor getCommand(int buttonId) {
        // Two-step lookup: first the id becomes a preference key, then the key becomes the stored
        // string. That string, or an empty default when none is saved, goes to commandFor, and a
        // fresh descriptor is built on every call.
        Integer key = buttonKeys.get(buttonId);
        if (key != null) {
            // For example, if the value stored for btn_m_recall equals the string for
            // keyboard_m_recall, the returned descriptor runs memoryRecall on the engine when
            // pressed.
            return commandFor(this.prefs.getStringByRes(key, ""));
        }
        return null;
    }

    /**
     * Compares the stored value with each localized name in turn using equals, so the first match
     * decides and case must match exactly; names come from context.getString, so a value saved
     * under one locale may match nothing under another. Because equals is called on key, a null
     * key would throw NullPointerException.
     */
    private ButtonDescriptor commandFor(String key) {
        if (key.equals(context.getString(R.string.keyboard_function_prime_factor))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        // apply passes on the engine's Boolean result unchanged, and invoke
                        // forwards to apply, so both entry points of the ViewFunction behave the
                        // same; every branch below repeats this shape.
                        public Boolean apply(Object arg, View view) {
                            return getProcessor().primeFactor();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_m_plus))
                ) {
            // Which button carries which command depends only on the stored value, so btn_fact
            // could carry memoryPlus if its preference holds that name.
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            return getProcessor().memoryPlus();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_m_minus))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            return getProcessor().memoryMinus();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_m_clear))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            return getProcessor().memoryClear();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_m_recall))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            return getProcessor().memoryRecall();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_sin))
                ) {
            // Each branch builds a new ButtonDescriptor of type NORMAL; none is shared or cached
            // between calls.
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        // Unlike the memory, prime-factor and logarithm commands, the eight
                        // trigonometric commands from sin through arccot call the engine and then
                        // report false whatever the engine does.
                        public Boolean apply(Object arg, View view) {
                            getProcessor().sin();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_arcsin))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().arcsin();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_cos))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().cos();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_arccos))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().arccos();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_tan))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().tan();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_arctan))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().arctan();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_cot))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().cot();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_arccot))
                ) {
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            getProcessor().arccot();
                            return false;
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_ln))
                ) {
            // ln and log10 go back to passing the engine's result through, like the memory
            // commands.
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            return getProcessor().ln();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        } else if (key.equals(context.getString(R.string.keyboard_function_log10))) {
            // log10 is the last of fifteen names tested; a value matching none of them reaches the
            // final return.
            return new ButtonDescriptor(
                    ButtonType.NORMAL,
                    new ViewFunction() {

                        public Boolean apply(Object arg, View view) {
                            return getProcessor().log10();
                        }

                        public Object invoke(Object arg, View view) {
                            return apply(arg, view);
                        }
                    }
            );
        }
        // This null flows straight out of getCommand, so callers see the same null for an unknown
        // stored value as for an unmapped button id.
        return null;
    }

    private ClassFormatError formatError() {
        return null;
    }

    private Exception failure() {
        return null;
    }

    public StringWriter createWriter() {
        return null;
    }

    protected InterruptedException interruption() {
        return null;
    }
}
