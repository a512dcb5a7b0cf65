/*
 * Base bottom-sheet dialog fragment that inflates the layout a subclass gives through
 * getLayoutResId, using the inflater from ThemeHelper instead of the one passed in. The other
 * declared methods return null.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.locale.ThemeHelper;

import java.io.BufferedOutputStream;
import java.io.StreamTokenizer;

public abstract class LayoutFragment extends android.support.design.widget.BottomSheetDialogFragment {
    public StreamTokenizer tokenizer;
    public ClassLoader classLoader;
    public Number numberValue;

    private Byte findByte() {
        return null;
    }

    protected Comparable getSortKey() {
        return null;
    }

    public Appendable getOutput() {
        return null;
    }

    public BufferedOutputStream getStream() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is passed with attachToRoot false because the fragment framework attaches
        // the returned view itself.
        inflater = ThemeHelper.getCurrentInflater(getContext());
        return inflater.inflate(getLayoutResId(), container, false);
    }

    protected abstract int getLayoutResId();
}
