/*
 * Declares an empty package-private abstract class with no fields or methods.
 */
package app.units.convert2;

abstract class BaseConverter {

}
