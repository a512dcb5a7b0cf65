/*
 * Handles the LaTeX \end command. It reads the environment name, lets the matching Environment
 * command append its closing tokens to a new list, then leaves the environment on the parser and
 * returns the list. A name bound to a command that is not an Environment adds nothing, so the list
 * comes back empty.
 */
package com.soltavik.latex.nodes;

import com.latex.errors.ParseException;
import com.latex.parser.Box;
import com.latex.parser.Command;
import com.latex.parser.Environment;
import com.latex.parser.Node;
import com.latex.parser.NodeWrapper;
import com.latex.parser.Parser;

import app.formula.matrix.ExpressionList;

public class EndNode extends Command {

	public EndNode() { this("end"); }

	private EndNode(String id) { super(id); }

	private void renderChild(Parser ql, String name, ExpressionList xs) {
		// Only Environment commands get to add closing tokens; a plain Command, or a null lookup
		// result, fails the instanceof test and adds nothing.
		Command node = ql.getCommands().getCommand(name);
		if (node instanceof Environment) {
			Environment cmd = (Environment)node;
			cmd.end(ql, xs);
		}
	}

	@Override
	public ExpressionList parse(Parser ql) throws ParseException {
		ExpressionList xs = new ExpressionList();
		Node nameNode = ql.readGroup();
		if (nameNode instanceof NodeWrapper) nameNode = ((NodeWrapper)nameNode).unwrap();
		String name = nameNode.getText(ql);
		renderChild(ql, name, xs);
		// Called after the closing tokens are added, as the counterpart of the enterEnvironment
		// call made while parsing \begin.
		ql.leaveEnvironment();
		return xs;
	}

	@Override
	public ExpressionList parse(Parser ql, Box boxNode) throws ParseException {
		ExpressionList xs = new ExpressionList();
		Node nameNode = boxNode.readGroup(ql);
		if (nameNode instanceof NodeWrapper) nameNode = ((NodeWrapper)nameNode).unwrap();
		// A group that unwraps to null stops with NullPointerException before any closing tokens
		// are added or the environment is left.
		if (nameNode == null) throw new NullPointerException();
		String name = nameNode.getText(ql);
		renderChild(ql, name, xs);
		ql.leaveEnvironment();
		return xs;
	}

	@Override
	public Object clone() { return new EndNode(getName()); }
}
