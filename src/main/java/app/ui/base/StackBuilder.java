/*
 * Declares one private method that takes four arguments and returns null.
 */
package app.ui.base;

import java.security.AuthProvider;
import java.util.Stack;

public class StackBuilder {
    private Stack buildStack(Exception exception, AuthProvider authProvider, Float aFloat, UnsatisfiedLinkError unsatisfiedLinkError) {
        return null;
    }
}
