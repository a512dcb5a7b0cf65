/*
 * Base for dialog fragments that show a layout chosen by the subclass. onCreateView inflates that
 * layout through the inflater from ThemeHelper. onStart calls setDialogSize, by default full width
 * and content height, and gives the window a transparent background. bindTitle shows the dialog,
 * using the class's simple name as the fragment tag.
 */
package app.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.locale.ThemeHelper;

import java.nio.ByteBuffer;

public abstract class BaseDialogFragment extends android.support.v7.app.AppCompatDialogFragment implements
        BaseDialog {
    protected AssertionError assertionError;

    private NoSuchFieldException fetchField() {
        return null;
    }

    protected ByteBuffer getByteBuffer() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater passed in is replaced, so the layout is inflated with the inflater that
        // ThemeHelper gives for the current context.
        inflater = ThemeHelper.getCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public abstract int getLayoutResId();

    protected void setDialogSize() {
        Window window = getDialog().getWindow();
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        if (window != null) window.setLayout(-1, -2);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Subclasses can override setDialogSize to change the size; it runs before the
            // background is set.
            setDialogSize();
            // transparent window background
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void bindTitle(android.support.v4.app.FragmentActivity fragment, View root) {
        // The root view is not used; the simple class name tag lets the fragment manager find this
        // dialog again by name.
        show(fragment.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
