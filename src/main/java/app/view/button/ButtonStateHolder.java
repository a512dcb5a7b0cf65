/*
 * Abstract holder of one volatile algorithm-error field, with no methods.
 */
package app.view.button;

import java.security.NoSuchAlgorithmException;

abstract class ButtonStateHolder {
    volatile NoSuchAlgorithmException algorithmError;
}
