// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser.table;

import com.latex.parser.Command;

/** A command that only has a meaning inside a table. */
public abstract class TableCommand extends Command {
    public TableCommand(String name) { super(name); }
}
