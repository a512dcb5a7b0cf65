// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

import com.latex.errors.ParseException;

import app.formula.matrix.ExpressionList;

/** A piece of LaTeX that turns into calculator tokens. */
public interface Node extends Cloneable {
    /** Reads what the node needs from the parser's own stream. */
    ExpressionList parse(Parser ql) throws ParseException;

    /** Reads what the node needs from the box (group) it stands in. */
    ExpressionList parse(Parser ql, Box boxNode) throws ParseException;

    String getText(Parser ql);

    Object clone();
}
