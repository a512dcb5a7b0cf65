/*
 * Supplies labels for the simple keypad: a fixed resource for the clear button and, for the five
 * configurable buttons, their stored preference text rendered through HtmlUtils.fromHtml.
 * Preferences are read on each getLabel call, so a changed setting shows on the next call; other
 * ids get null.
 */
package app.calc.keyboard;

import android.content.Context;

import com.soltavik.calc.graph.R;

import app.clipboard2.HtmlUtils;
import app.calc.settings.PreferenceSettings;

import java.nio.MappedByteBuffer;

/**
 * Button label provider for simple numeric keypad views.
 */
class ButtonLabelProvider
        implements LabelSource {
    public MappedByteBuffer mappedBuffer;
    protected StringBuffer textBuffer;
    private PreferenceSettings prefs;

    /**
     * Standard constructor.
     */
    ButtonLabelProvider(Context c) {
        this.prefs = new PreferenceSettings(c);
    }

    private Iterable items() {
        return null;
    }

    @Override
    public ButtonLabel getLabel(int buttonId) {
        // The preference keys are the same five that BaseKeyboardCommands uses, so a button's
        // label and its command come from one stored value; an empty default is passed when
        // nothing is stored.
        switch (buttonId) {
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear, false);
            case R.id.btn_fact:
                return new ButtonLabel(HtmlUtils.fromHtml(this.prefs.getStringByRes(R.string.pref_key_simple_keyboard_fact_button, "")), false);
            case R.id.btn_m_plus:
                return new ButtonLabel(HtmlUtils.fromHtml(this.prefs.getStringByRes(R.string.pref_key_simple_keyboard_mplus_button, "")), false);
            case R.id.btn_m_minus:
                return new ButtonLabel(HtmlUtils.fromHtml(this.prefs.getStringByRes(R.string.pref_key_simple_keyboard_mminus_button, "")), false);
            case R.id.btn_m_clear:
                return new ButtonLabel(HtmlUtils.fromHtml(this.prefs.getStringByRes(R.string.pref_key_simple_keyboard_mc_button, "")), false);
            case R.id.btn_m_recall:
                return new ButtonLabel(HtmlUtils.fromHtml(this.prefs.getStringByRes(R.string.pref_key_simple_keyboard_mr_button, "")), false);
        }
        // ExtendedButtonLabels falls back here, so null means no label for either class.
        return null;
    }
}
