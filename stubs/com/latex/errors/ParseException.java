// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.errors;

public class ParseException extends Exception {
    public ParseException(String message) { super(message); }
}
