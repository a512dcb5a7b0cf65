/*
 * Command bound to the name overline. Both parse methods read no input and return an empty token
 * list, and clone builds a fresh instance.
 */
package com.soltavik.latex.nodes;

import com.latex.parser.Box;
import com.latex.parser.Command;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;

public class OverlineNode extends Command {
	public OverlineNode() { super("overline"); }

	@Override
	public ExpressionList parse(Parser ql) { return new ExpressionList(); }
	@Override
	public ExpressionList parse(Parser ql, Box boxNode) { return new ExpressionList(); }

	@Override
	public Object clone() { return new OverlineNode(); }
}
