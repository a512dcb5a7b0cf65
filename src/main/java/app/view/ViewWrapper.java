/*
 * Contract for an item that exposes its View, accepts a position and can be reset.
 */
package app.view;

import android.view.View;

public interface ViewWrapper {
    void setPosition(int position);

    void reset();

    View getView();

}
