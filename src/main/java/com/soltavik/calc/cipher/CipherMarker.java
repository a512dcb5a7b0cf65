/*
 * Declares an empty final class with no fields or methods.
 */
package com.soltavik.calc.cipher;

final class CipherMarker {
}
