/*
 * Handles the LaTeX \begin command. It reads the environment name from the next group, puts the
 * parser into environment mode, then looks that name up in the parser's command table and hands
 * parsing to that command. It supplies no box of its own; both toBox methods return null.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.BoxSource;
import com.latex.parser.Command;
import com.latex.parser.Node;
import com.latex.parser.NodeWrapper;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;

public class BeginNode extends Command implements BoxSource {

	public BeginNode() { this("begin"); }

	private BeginNode(String id) { super(id); }

	private ExpressionList renderNamed(Parser ql, Box boxNode, String name) throws ParseException {
		Command node =
				ql.getCommands().getCommand(name);
		// When the box is the parser itself, the one-argument parse is used so reading continues
		// from the main input; otherwise the command reads from the given box.
		if (boxNode == ql) return node.parse(ql);
		return node.parse(ql, boxNode);
	}

	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		return parse(ql, ql);
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		Node nameNode = boxNode==ql ? ql.readGroup() : boxNode.readGroup(ql);
		if (nameNode instanceof NodeWrapper) nameNode = ((NodeWrapper)nameNode).unwrap();
		// A group that unwraps to null stops parsing with NullPointerException before the
		// environment is entered.
		if (nameNode == null) throw new NullPointerException();
		String name = nameNode.getText(ql);
		// Entered before delegating, so the named command parses its body with the parser already
		// in the environment; EndNode's leaveEnvironment call is its counterpart.
		ql.enterEnvironment();
		return renderNamed(ql, boxNode, name);
	}

	@Override
	public Object clone() { return new BeginNode(getName()); }

	@Override
	public Box toBox(Parser ql) { return null; }
	@Override
	public Box toBox(Parser ql, Box boxNode) { return null; }
}
