/*
 * Empty package-private abstract class with no fields or methods.
 */
package app.units.scaled;

abstract class AbstractMarker {
}
