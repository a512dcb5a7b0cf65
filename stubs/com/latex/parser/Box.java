// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

import com.latex.errors.ParseException;

/** A node with content of its own that commands read their arguments from. */
public interface Box extends Node {
    /** The next {...} group, or null when none follows. */
    Node readGroup(Parser ql) throws ParseException;

    /** The next group, or the next single character or command as a group. */
    Node readArgument(Parser ql) throws ParseException;

    /** The next open...close group, or null when none follows. */
    Node readOptional(Parser ql, char open, char close) throws ParseException;
}
