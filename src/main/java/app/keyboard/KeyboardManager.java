/*
 * Picks keyboard layout resources and the button handler for a keyboard fragment, and stores the
 * user's full-or-compact layout choice. Layout ids come from the theme's boolean attribute
 * useKeyboardLayoutSeparator, which is read from the context's theme on every call. The handler
 * comes from the stored keyboard style preference. setKeyboardLayout and getKeyboardLayout share
 * one boolean preference, so getKeyboardLayout reads back what setKeyboardLayout wrote.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.TypedArray;

import app.calc.keyboard.BaseButtonHandler;
import app.calc.keyboard.handler.DefaultButtonHandler;
import app.calc.keyboard.listener.ButtonListener;
import app.calc.settings.PreferenceSettings;

import com.soltavik.calc.graph.R;
import com.soltavik.common.debug.DebugLog;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

public class KeyboardManager implements ModeSource {
    private static final String TAG = "KeyboardManager";
    /**
     * Preference key for the layout choice: true means the full keyboard, false the compact one.
     */
    private static final String KEYBOARD_LAYOUT_KEY = "KEY_KEYBOARD_LAYOUT";
    private final PreferenceSettings preferences;
    private final Context context;

    public KeyboardManager(Context context) {
        this.context = context;
        preferences = new PreferenceSettings(context);
    }

    @Override
    public int getSimpleKeyboardId() {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{R.attr.useKeyboardLayoutSeparator});
        // Defaults to false when the current theme does not define the attribute, so such themes
        // get the layout returned at the end.
        boolean useSeparator = a.getBoolean(0, false);
        if (useSeparator)
            return R.layout.jsfupzzndrrxidznbnfzwnx_kzjkaqtynyqkzmfnoiirlszdsghde;
        // Logged every time the theme has no separator, even though a layout id is still returned.
        DebugLog.log(TAG, "getSimpleKeyboardId: keyboard not found");
        return R.layout.pax_ktphrla_fkvnskacaqzuqmflfavq_xqswewowmx_cdhdzjevu;
    }

    @Override
    public ButtonListener createKeyboard(BaseKeyboardFragment base) {
        String key = context.getString(R.string.pref_key_keyboard_style);
        String value = context.getString(R.string.value_keyboard_natural_textbook_display);
        // The default equals the compared value, so a style that was never stored yields
        // BaseButtonHandler; any other stored style yields DefaultButtonHandler.
        String keyboardStyle = preferences.getStringPref(key, value);
        if (keyboardStyle.equals(value)) {
            return new BaseButtonHandler(base);
        } else {
            return new DefaultButtonHandler(base);
        }
    }

    public void setKeyboardLayout(KeyboardLayoutBase.KeyboardType layout) {
        // Only FULL_KEYBOARD writes true; any other type, such as COMPACT_KEYBOARD, writes false,
        // which getKeyboardLayout maps back to compact.
        preferences.getEditor().putBoolean(KEYBOARD_LAYOUT_KEY,
                layout == KeyboardLayoutBase.KeyboardType.FULL_KEYBOARD).apply();
    }

    @Override
    public int getKeyboardLayoutId() {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{R.attr.useKeyboardLayoutSeparator});
        boolean useSeparator = a.getBoolean(0, false);
        if (useSeparator)
            return R.layout.bwsegzvgaugjdfcztzluzayancsdpacovmu_slzfqunryuqispijo;
        return R.layout.wgukzbj_sbkbiixhlfxmnap_nhxculxfulwgabejnag_jnjzbeinn;
    }

    public boolean hasLayoutSeparator() {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{R.attr.useKeyboardLayoutSeparator});
        // Same flag that getSimpleKeyboardId and getKeyboardLayoutId branch on, false when the
        // theme lacks it.
        return a.getBoolean(0, false);
    }

    /**
     * Get current layout of keyboard
     *
     * @return - default is {@link KeyboardLayoutBase.KeyboardType#FULL_KEYBOARD}
     */
    public KeyboardLayoutBase.KeyboardType getKeyboardLayout() {
        boolean aBoolean = preferences.getBooleanPref(
                KEYBOARD_LAYOUT_KEY, true);
        // Only a stored false gives COMPACT_KEYBOARD.
        if (aBoolean) {
            return KeyboardLayoutBase.KeyboardType.FULL_KEYBOARD;
        } else {
            return KeyboardLayoutBase.KeyboardType.COMPACT_KEYBOARD;
        }
    }

    protected FileOutputStream createOutputStream() {
        return null;
    }

    protected DataOutputStream createDataOutputStream() {
        return null;
    }

}
