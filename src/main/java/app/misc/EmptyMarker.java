/*
 * Package-private final class with no members, so it cannot be subclassed.
 */
package app.misc;

final class EmptyMarker {
}
