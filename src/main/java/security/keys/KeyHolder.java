/*
 * Holds a volatile Key, which is visible across threads once written, and an error field.
 */
package security.keys;

import java.security.Key;

final class KeyHolder {
    volatile Key key;
    protected java.lang.VerifyError error;
}
