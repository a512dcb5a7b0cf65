/*
 * Declares a package-private abstract base whose one method ignores its arguments and returns
 * null.
 */
package app.database;

import java.security.KeyException;

abstract class ExceptionSource {
    protected KeyException createKeyError(ClassNotFoundException cause, IllegalMonitorStateException error, Object value, ClassLoader classLoader) { return null; }
}
