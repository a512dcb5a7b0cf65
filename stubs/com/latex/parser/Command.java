// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser;

/** A node reached through \name. */
public abstract class Command implements Node {
    private final String name;

    public Command(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String getText(Parser ql) { return name; }

    @Override
    public abstract Object clone();
}
