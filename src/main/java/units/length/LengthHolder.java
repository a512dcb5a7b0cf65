/*
 * Declares an empty package-private abstract class with no members.
 */
package units.length;

abstract class LengthHolder {
}
