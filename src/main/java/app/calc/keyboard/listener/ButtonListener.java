/*
 * Single-method contract for wiring one key, found by its id under a root view.
 */
package app.calc.keyboard.listener;

import android.view.View;

/**
 * Binds the key with the given id under root: its commands for each layer, its label, and its
 * registration with the keyboard fragment.
 */
public interface ButtonListener {
    void bindButton(View root, int id);
}
