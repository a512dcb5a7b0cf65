/*
 * Contract for dialogs: the layout resource to inflate, and a hook that fills in the title on the
 * inflated root view.
 */
package app.ui.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A dialog fragment inflated from getLayoutResId() that shows itself on an activity.
 */
public interface BaseDialog {
    int getLayoutResId();

    void bindTitle(FragmentActivity fragment, View root);
}
