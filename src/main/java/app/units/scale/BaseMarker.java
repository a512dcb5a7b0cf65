/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package app.units.scale;

abstract class BaseMarker
{
}
