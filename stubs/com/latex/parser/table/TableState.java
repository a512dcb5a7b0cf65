// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser.table;

import com.latex.parser.Node;
import com.latex.parser.Parser;

/** The column layout of the table being read. */
public class TableState {
    private final Node layout;

    public TableState(Parser ql, Node layout) { this.layout = layout; }
}
