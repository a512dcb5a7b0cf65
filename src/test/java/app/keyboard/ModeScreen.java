package app.keyboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.MainActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import app.editor.token.Token;
import calc.mode.ModeEntry;
import calc.mode.ModeRegistry;

/**
 * The main screen from the app's start, switched to a mode through the mode dialog; keys are
 * pressed on the real keyboard and results read from the display views.
 */
public class ModeScreen {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    public ModeScreen(ModeEntry mode) {
        press(R.id.btn_modes);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        int position = ModeRegistry.getAllModes().indexOf(mode);
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.root_view).performClick();
        ShadowLooper.idleMainLooper();
    }

    public CalcEngine presenter() {
        return ((FullKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FullKeyboardFragment.TAG)).getPresenter();
    }

    public void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the mode's menu from its key and picks an item, as a tap on it does. */
    public void menu(int itemId) {
        press(R.id.btn_hyp);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        ShadowLooper.idleMainLooper();
    }

    /** Text of a display view, once it differs from before (the evaluation runs in the background). */
    public String text(int viewId, String before) throws InterruptedException {
        return text((BaseDisplayView) activity.findViewById(viewId), before);
    }

    public String text(int viewId) {
        return text((BaseDisplayView) activity.findViewById(viewId));
    }

    public static String text(BaseDisplayView view, String before) throws InterruptedException {
        for (int i = 0; i < 250 && text(view).equals(before); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return text(view);
    }

    public static String text(BaseDisplayView view) {
        StringBuilder text = new StringBuilder();
        for (Token token : view.getExpression()) {
            text.append(token);
        }
        return text.toString();
    }
}
