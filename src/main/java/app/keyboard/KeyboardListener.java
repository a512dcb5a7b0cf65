/*
 * Callbacks for an entry in a listener stack: it writes its state to a preferences editor, reads
 * it back, and is told when it is covered or uncovered.
 */
package app.keyboard;

import android.content.SharedPreferences;

/**
 * An entry of the keyboard fragment's listener stack. Its state goes to the "keyboard"
 * preferences when it is popped or cleared and comes back when it is pushed.
 */
public interface KeyboardListener {
    /**
     * Writes only through the given editor, so the caller decides when the edits are committed.
     */
    void saveState(SharedPreferences.Editor editor);

    void restoreState(SharedPreferences sharedPreferences);

    /**
     * Another listener was pushed on top of this one.
     */
    void onDeactivated();

    /**
     * The listener above this one was popped.
     */
    void onReactivated();
}
