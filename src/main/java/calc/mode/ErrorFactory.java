/*
 * Declares a class with one method that returns null and one field that nothing in the class sets.
 */
package calc.mode;

public class ErrorFactory {protected VerifyError createVerifyError(java.lang.Number number, java.lang.ArrayIndexOutOfBoundsException out) { return null; }private java.nio.InvalidMarkException error; 
}
