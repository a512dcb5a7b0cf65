/*
 * Holds a single transient IllegalAccessException field and has no methods.
 */
package app.units3;

public class ErrorHolder {
    transient IllegalAccessException cause;
}
