/*
 * Empty abstract base class in the keys package, with no members.
 */
package calc.keys;

abstract class KeyGroupBase {
}
