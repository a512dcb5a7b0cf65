/*
 * Fills in the two unused TextWatcher callbacks with nothing, leaving afterTextChanged to
 * subclasses. It is package-private, so only this package extends it.
 */
package graph.editor.viewholder;

import android.text.TextWatcher;

/**
 * A TextWatcher whose holders only need afterTextChanged.
 */
abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
