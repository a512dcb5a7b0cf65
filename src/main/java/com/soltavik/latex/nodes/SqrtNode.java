/*
 * Converts LaTeX \sqrt into calculator tokens. With an optional [n] index it emits (arg)^(1/(n))
 * inside a superscript. Without one it passes the parsed argument to
 * ExpressionBuilder.wrapWithDefaults.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.Command;
import com.latex.parser.Node;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;
import math.convert.ExpressionBuilder;
import editor.math.bracket.BracketFactory;
import app.token.number.DigitTokens;
import app.ops.api.OperatorFactory;

public class SqrtNode extends Command {

	public SqrtNode() { this("sqrt"); }

	private SqrtNode(String id) { super(id); }

	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		// Passes the parser as its own box, so both entry points share one code path.
		return parse(ql, ql);
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		ExpressionList xs = new ExpressionList();

		// The optional index is read before the mandatory argument, matching the \sqrt[n]{x}
		// order; null here means no index was given.
		Node pre = boxNode.readOptional(ql, '[', ']');
		Node arg = boxNode.readArgument(ql);

		// For example \sqrt[3]{x} becomes ( x ) ^ superscript( 1 / ( 3 ) ), a cube root written as
		// a fractional power; the parentheses around the index keep a compound index such as n+1
		// whole in the divisor.
		if (pre != null) {
			xs.add(BracketFactory.parenthesesOpen());
			xs.addAll(arg.parse(ql));
			xs.add(BracketFactory.parenthesesClose());
			xs.add(OperatorFactory.power());
			xs.add(BracketFactory.superscriptOpen());
			xs.add(DigitTokens.one());
			xs.add(OperatorFactory.divide());
			xs.add(BracketFactory.parenthesesOpen());
			xs.addAll(pre.parse(ql));
			xs.add(BracketFactory.parenthesesClose());
			xs.add(BracketFactory.superscriptClose());
		}
		else {
			xs.addAll(ExpressionBuilder.wrapWithDefaults(arg.parse(ql)));
		}

		return xs;
	}

	@Override
	public Object clone() { return new SqrtNode(getName()); }
}
