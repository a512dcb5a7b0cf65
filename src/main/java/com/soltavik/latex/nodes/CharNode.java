/*
 * Node that parses by reading the next argument, from the parser or from a box, and parsing that
 * argument. As text it yields the single Unicode character of the next code point the parser
 * reads.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.Node;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;

public class CharNode implements Node {
	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		Node node = ql.readArgument();
		return node.parse(ql);
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		Node arg = boxNode.readArgument(ql);
		return arg.parse(ql);
	}

	@Override
	public String getText(Parser ql) { return new String(Character.toChars(ql.readCodePoint())); }

	public CharNode copy() { return new CharNode(); }

	@Override
	public Object clone() { return copy(); }
}
