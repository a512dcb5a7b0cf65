/*
 * Converts LaTeX \frac into calculator tokens, parsing the numerator first and the denominator
 * second. If they match Leibniz notation, meaning d over d followed by one variable, the result is
 * a differentiation operator on that variable applied to the rest of the numerator. Otherwise it
 * emits ((num)/(den)) with explicit parentheses, so operator precedence on either side cannot
 * split the quotient.
 */
package com.soltavik.latex.nodes;

import com.soltavik.function.Predicate;
import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.Command;
import com.latex.parser.Node;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;
import app.editor.token.Token;
import editor.math.bracket.BracketFactory;
import app.ops.api.OperatorFactory;
import calc.expr.operator.DiffOperator;
import math.expr.symbols.Expression;

public class FractionNode extends Command {

	public FractionNode() { this("frac"); }

	private FractionNode(String id) { super(id); }

	private ExpressionList renderFraction(Parser ql, Node num, Node  den) throws ParseException {
		ExpressionList xs = num.parse(ql);
		ExpressionList ys = den.parse(ql);

		// Matches an Expression token named d or partial; any other token type or name fails.
		Predicate<Token> differentialForm = new Predicate<Token>() {
			@Override
			public boolean test(Token token) {
				if (!(token instanceof Expression)) return false;
				String next = ((Expression)token).getName();
				return next.equals("d") || next.equals("partial");
			}
		};

		ExpressionList zs;
		// Requires a non-empty numerator that starts with d, and a denominator of exactly two
		// tokens whose first is d and whose last is an Expression. For example d f over d x
		// passes, while a denominator of d x y has three tokens and becomes a plain fraction.
		if (!xs.isEmpty() &&
				differentialForm.test(xs.firstItem()) &&
				ys.size()==2 &&
				differentialForm.test(ys.firstItem()) &&
				(ys.lastItem() instanceof Expression)) {
			Expression v = (Expression)ys.lastItem();
			// Drops the leading d so only the differentiated part remains; for d f over d x this
			// leaves f, giving DiffOperator(x) ( f ).
			xs.dropFirst();
			if (!xs.isEmpty()) {
				zs = ExpressionList.fromValue((Object)new DiffOperator(v));
				zs.add(BracketFactory.parenthesesOpen());
				zs.addAll(xs);
				zs.add(BracketFactory.parenthesesClose());
			}
			else {
				// A numerator holding only d, as in d over d x, yields the operator alone with
				// nothing applied.
				zs = ExpressionList.fromValue((Object)new DiffOperator(v));
			}
		}
		else { // actually a frac
			// For example, numerator 1+x and denominator 2 give ((1+x)/(2)); the outer pair keeps
			// the whole quotient a single operand beside the surrounding tokens.
			zs = new ExpressionList();
			zs.add(BracketFactory.parenthesesOpen());
			zs.add(BracketFactory.parenthesesOpen());
			zs.addAll(xs);
			zs.add(BracketFactory.parenthesesClose());
			zs.add(OperatorFactory.divide());
			zs.add(BracketFactory.parenthesesOpen());
			zs.addAll(ys);
			zs.add(BracketFactory.parenthesesClose());
			zs.add(BracketFactory.parenthesesClose());
		}

		return zs;
	}

	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		// Java evaluates arguments left to right, so the first argument read is the numerator and
		// the second the denominator.
		return renderFraction(ql, ql.readArgument(), ql.readArgument());
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		return renderFraction(ql, boxNode.readArgument(ql), boxNode.readArgument(ql));
	}

	@Override
	public Object clone() { return new FractionNode(getName()); }
}
