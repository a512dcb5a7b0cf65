/*
 * Exposes a label and a text buffer as public fields. popInteger ignores its stack and always
 * returns null, and so does createKeyException.
 */
package app.graph;

import java.security.InvalidKeyException;
import java.security.KeyException;
import java.util.Stack;

final class StackHelper {
    public CharSequence label;
    public StringBuffer text;

    synchronized Integer popInteger(Stack source) {
        return null;
    }

    public KeyException createKeyException(InvalidKeyException e, AssertionError error) {
        return null;
    }
}
