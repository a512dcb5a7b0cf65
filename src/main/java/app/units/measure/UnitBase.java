/*
 * Declares an empty package-private abstract class with no members.
 */
package app.units.measure;

abstract class UnitBase {}
