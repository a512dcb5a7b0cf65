/*
 * Declares an empty final class that cannot be subclassed.
 */
package app.crypto;

final class KeyMarker {
}
