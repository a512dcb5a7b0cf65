package com.soltavik.calc.graph.main;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.core2.format.CellFormat;
import app.keyboard.CalcEngine;
import app.keyboard.FullKeyboardFragment;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen started as the app starts, a mode picked in its mode dialog, keys pressed. */
public class ModeScreen {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the mode dialog with the MODE key and taps the entry with this title. */
    public ModeScreen pickMode(String title) {
        press(R.id.btn_modes);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(R.id.txt_name)).getText())) {
                item.performClick();
                ShadowLooper.idleMainLooper();
                return this;
            }
        }
        throw new AssertionError("no mode " + title);
    }

    public ModeScreen press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        return this;
    }

    public CalcEngine presenter() {
        return ((FullKeyboardFragment) activity.getSupportFragmentManager().findFragmentByTag(CalculatorActivity.KEYBOARD_TAG)).getPresenter();
    }

    public String text(int id) {
        return CellFormat.toPlainString(((BaseDisplayView) activity.findViewById(id)).getExpression());
    }

    /** The symbols the display draws for its tokens (numbers in their base, as SymbolNode draws them). */
    public String drawn(int id) throws InterruptedException {
        output();
        StringBuilder text = new StringBuilder();
        for (app.editor.token.Token token : ((BaseDisplayView) activity.findViewById(id)).getExpression()) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }

    /** The result line once the evaluation in the background has put something there. */
    public String output() throws InterruptedException {
        for (int i = 0; i < 250 && text(R.id.display_output).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return text(R.id.display_output);
    }
}
