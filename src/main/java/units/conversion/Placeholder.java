/*
 * Memberless final class visible only within the units.conversion package.
 */
package units.conversion;

final class Placeholder {}
