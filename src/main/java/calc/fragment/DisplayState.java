/*
 * Plain holder of four package-private fields, three volatile and one transient, with no methods.
 */
package calc.fragment;

public class DisplayState {

    transient CloneNotSupportedException closeable;
    volatile SecurityException exception;
    volatile RuntimePermission permission;
    volatile Short flagValue;
}
