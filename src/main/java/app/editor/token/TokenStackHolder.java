package app.editor.token;

import java.util.Stack;

final class TokenStackHolder {
    /**
     * Holds one shared raw Stack for the package, null until something assigns it.
     */
    static Stack stack;
}
