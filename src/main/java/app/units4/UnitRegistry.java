/*
 * Public class with no members beyond the default no-argument constructor.
 */
package app.units4;

public class UnitRegistry {
}
