/*
 * Declares an empty, final, package-private class with no fields or behavior.
 */
package expr.bitops;

final class Marker {
    Marker() {
    }
}
