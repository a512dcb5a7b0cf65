/*
 * Extends the compute display fragment and keeps all of its display, restore and save behaviour
 * unchanged. It adds a factory method and four helpers, and each helper returns null.
 */
package calc.fragment;

import android.os.Bundle;

import java.io.CharConversionException;
import java.io.InvalidObjectException;
import java.nio.FloatBuffer;

public class ComplexDisplayFragment extends ComputeDisplayFragment {
    public static final String TAG = "ComplexDisplayFragment";

    /**
     * Builds the fragment with an empty argument bundle. restoreState then finds no JSON
     * expression and falls back to saved instance state or local storage.
     */
    public static ComplexDisplayFragment setupShortcuts() {
        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FloatBuffer createRenderer() {
        return null;
    }

    private Runtime createRuntime() {
        return null;
    }

    private InvalidObjectException createInvalidState() {
        return null;
    }

    protected CharConversionException createCharError() {
        return null;
    }
}
