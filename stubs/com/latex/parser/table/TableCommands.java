// A stand-in for the com.latex parser framework (not served), not the real library.
package com.latex.parser.table;

import com.latex.parser.Box;
import com.latex.parser.Parser;

import java.util.ArrayList;

import app.editor.token.TokenFactory;
import app.formula.matrix.ExpressionList;

/** The separators of a table: & between cells and \\ between rows. */
public class TableCommands extends ArrayList<TableCommand> {
    public TableCommands() {
        add(new Separator("&"));
        add(new Separator("\\"));
    }

    private static class Separator extends TableCommand {
        Separator(String name) { super(name); }

        @Override
        public ExpressionList parse(Parser ql) { return ExpressionList.fromValue((Object) TokenFactory.createToken()); }

        @Override
        public ExpressionList parse(Parser ql, Box boxNode) { return parse(ql); }

        @Override
        public Object clone() { return new Separator(getName()); }
    }
}
