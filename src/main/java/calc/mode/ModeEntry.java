/*
 * Defines what every selectable mode provides: a unique key for lookup, a category resource, and a
 * title and description resolved through an Android Context. The interface is Serializable, so
 * each implementation must be serializable too.
 */
package calc.mode;

import android.content.Context;

import java.io.Serializable;

public interface ModeEntry extends Serializable {
    public String getKey();

    public int getCategoryResId();

    public CharSequence getTitle(Context context);

    public CharSequence getDescription(Context context);

}
