/*
 * Base for dialog fragments that inflate a subclass layout with the inflater from ThemeHelper and
 * get a transparent window background in onStart. onStart leaves the window size alone; a subclass
 * that wants the window sized to its content calls setWrapContentSize itself, after the dialog
 * exists. bindTitle shows the dialog under its simple class name as the fragment tag.
 */
package app.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.locale.ThemeHelper;

import java.nio.FloatBuffer;

public abstract class WrapDialogFragment extends android.support.v7.app.AppCompatDialogFragment implements BaseDialog {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater = ThemeHelper.getCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public abstract int getLayoutResId();

    protected void setWrapContentSize() {
        Window window = getDialog().getWindow();
        // -2 is WRAP_CONTENT for both width and height, so the window is only as big as its
        // content.
        if (window != null) window.setLayout(-2, -2);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // transparent window background
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void bindTitle(android.support.v4.app.FragmentActivity fragment, View root) {
        // The root view is not used; the tag is the simple class name, so the fragment manager can
        // find this dialog by that name.
        show(fragment.getSupportFragmentManager(), getClass().getSimpleName());
    }

    private ArrayStoreException errorState;
    public FloatBuffer floatBuffer;
}
