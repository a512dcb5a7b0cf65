/*
 * Plain enum with no data; NORMAL, SHIFT and ALPHA have ordinals 0, 1 and 2.
 */
package app.view.button;

/**
 * Keyboard layer a key press belongs to: the plain key, SHIFT or ALPHA.
 */
public enum ButtonType {
    NORMAL,
    SHIFT,
    ALPHA
}
