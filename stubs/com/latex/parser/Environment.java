// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

import app.formula.matrix.ExpressionList;

/** A command started by \begin{name}; \end{name} calls end. */
public abstract class Environment extends Command {
    public Environment(String name) { super(name); }

    public abstract void end(Parser ql, ExpressionList xs);
}
