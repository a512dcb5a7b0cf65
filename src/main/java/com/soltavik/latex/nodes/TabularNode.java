/*
 * Handles the tabular environment, turning a LaTeX table into a matrix function. Parsing reads the
 * column spec argument and uses a box in its place when one is available. It then registers the
 * table commands, pushes and commits a TableState built from the spec, and emits a matrix function
 * with -1 for both arguments followed by an opening bracket. Finally the body is read through the
 * command registry and parsed. The closing bracket is added by end, which EndNode calls for
 * \end{tabular}.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.BoxSource;
import com.latex.parser.Environment;
import com.latex.parser.Node;
import com.latex.parser.Parser;
import com.latex.parser.state.CommandRegistry;
import com.latex.parser.state.StateStack;
import com.latex.parser.table.TableCommands;
import com.latex.parser.table.TableState;

import app.formula.matrix.ExpressionList;
import editor.math.bracket.BracketFactory;
import app.ops.names.MatrixFunction;

public class TabularNode extends Environment implements BoxSource {

	public TabularNode() { this("tabular"); }

	public TabularNode(String id) { super(id); }

	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		Node arg = ql.readArgument();
		// If the argument can supply a box, that box replaces it as the spec; a null box keeps the
		// raw node.
		if (arg instanceof BoxSource) {
			Box align = ((BoxSource)arg).toBox(ql);
			if (align!=null) arg = align;
		}
		ExpressionList xs = new ExpressionList();
		renderBody(ql, arg, xs);
		// Casts the parser to Box, so this path needs the parser object to be a Box as well.
		xs.addAll(((CommandRegistry)ql.getCommands()).readBody((Box)ql).parse(ql));
		return xs;
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		ExpressionList xs = new ExpressionList();
		Node arg = boxNode.readArgument(ql);
		if (arg instanceof BoxSource) {
			Box align = ((BoxSource)arg).toBox(ql, boxNode);
			if (align!=null) arg = align;
		}
		renderBody(ql, arg, xs);
		xs.addAll(((CommandRegistry)ql.getCommands()).readBody(boxNode).parse(ql,boxNode));
		return new ExpressionList(xs);
	}

	protected void renderBody(Parser ql, Node arg, ExpressionList xs)
			throws ParseException {
		// The table commands are registered and the state pushed and committed before any tokens
		// are added, so the body, which is parsed afterwards, sees both.
		StateStack visitor = ql.getStateStack();
		((CommandRegistry)ql.getCommands())
				.register(new TableCommands());
		visitor.push(new TableState(ql, arg));
		visitor.commit();
		xs.add(new MatrixFunction(-1,-1));
		xs.add(BracketFactory.intOpen());
	}

	@Override
	public void end(Parser ql, ExpressionList xs) {
		// Adds the bracket that closes the one opened in renderBody.
		xs.add(BracketFactory.intClose());
	}

	@Override
	public Box toBox(Parser ql) { return null; }
	@Override
	public Box toBox(Parser ql, Box boxNode) { return null; }

	@Override
	public Object clone() { return new TabularNode(getName()); }
}
