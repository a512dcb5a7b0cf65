/*
 * Declares an empty public class with no fields or methods.
 */
package com.soltavik.calc.keys.buffer;

public class KeyBufferMarker {
}
