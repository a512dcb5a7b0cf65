/*
 * Checked exception with no members; the widget wrapper throws it as the cause of a
 * RuntimeException.
 */
package com.soltavik.calc.widget;

public class WrapperException extends Exception {
}
