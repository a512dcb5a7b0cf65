/*
 * Holds a ResultPopup for subclasses and declares one package-private method that returns null.
 */
package app.ui.base;

import app.calc.results.ResultPopup;

import java.security.KeyPair;

public class ControllerHolder {
    protected ResultPopup controller;

    final KeyPair createKeyPair(Enum shortKey, CloneNotSupportedException e, CharSequence sequence) {
        return null;
    }
}
