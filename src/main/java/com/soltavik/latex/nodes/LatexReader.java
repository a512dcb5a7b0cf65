/*
 * Parses a LaTeX string into the calculator's expression list, using a command registry that holds
 * only this package's node types and is built afresh on each call. A ParseException reaches the
 * caller unchanged.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Parser;
import com.latex.parser.state.CommandRegistry;

import app.formula.matrix.ExpressionList;

/** The calculator's tokens of a LaTeX string, read with the nodes of this package. */
public class LatexReader {
    public static ExpressionList read(String latex) throws ParseException {
        CommandRegistry commands = new CommandRegistry().register(new BeginNode(), new EndNode(),
                new FractionNode(), new SqrtNode(), new TextNode(), new OverlineNode(),
                new HLineNode(), new TabularNode());
        Parser parser = new Parser(latex, commands);
        return parser.parse(parser);
    }
}
