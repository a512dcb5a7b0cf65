/*
 * Declares an abstract, package-private class with no members at all.
 */
package calc.layout;

abstract class EmptyBase {}
