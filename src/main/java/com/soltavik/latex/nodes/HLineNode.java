/*
 * Table command for \hline. Both parse methods read no input and return an empty token list, so
 * horizontal rules add nothing to converted tables. The public String constructor lets it be
 * created under another name.
 */
package com.soltavik.latex.nodes;

import com.latex.parser.Box;
import com.latex.parser.Parser;
import com.latex.parser.table.TableCommand;

import app.formula.matrix.ExpressionList;

public class HLineNode extends TableCommand {
	public HLineNode() { this("hline"); }

	public HLineNode(String id) { super(id); }

	@Override
	public ExpressionList parse(Parser ql) { return new ExpressionList(); }
	@Override
	public ExpressionList parse(Parser ql, Box boxNode) { return new ExpressionList(); }

	@Override
	public Object clone() { return new HLineNode(getName()); }
}
