/*
 * Command for \text. It reads its one argument, from the parser or from a box, so the argument is
 * consumed from the input. It then discards the argument and returns an empty token list.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.Command;
import com.latex.parser.Node;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;

public class TextNode extends Command {

	public TextNode() { super("text"); }

	/**
	 * The node is never parsed, so anything inside \text produces no calculator tokens.
	 */
	private ExpressionList renderText(Parser ql, Node xs) {
		return new ExpressionList();
	}

	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		return renderText(ql, ql.readArgument());
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		return renderText(ql, boxNode.readArgument(ql));
	}

	@Override
	public Object clone() { return new TextNode(); }
}
