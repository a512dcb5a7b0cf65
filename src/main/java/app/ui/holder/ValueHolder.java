/*
 * Abstract package-private base with transient and volatile fields, none set here.
 */
package app.ui.holder;

abstract class ValueHolder {
    transient StringBuilder buffer;
    volatile InternalError internalError;
    volatile IllegalArgumentException argumentError;
    transient ClassCastException castError;
}
