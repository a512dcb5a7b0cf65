/*
 * Holds one public InvalidMarkException field and has no behavior.
 */
package app.converter.ui;

import java.nio.InvalidMarkException;

final class PendingMarkHolder {

    public InvalidMarkException markError;
}
