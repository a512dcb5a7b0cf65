/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package app.clipboard2;

public class Placeholder {
}
