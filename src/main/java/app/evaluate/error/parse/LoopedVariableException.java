/*
 * Parse error for a variable whose stored value refers back to itself through other variables,
 * reporting that variable by name.
 */
package app.evaluate.error.parse;

import math.expr.symbols.Expression;

import java.io.UnsupportedEncodingException;

public class LoopedVariableException extends ParsingException {

	protected UnsatisfiedLinkError linkError;
	public ThreadDeath deathInfo;
	public UnsupportedEncodingException encodingError;
	private StringBuilder builder;

	public LoopedVariableException(Expression var) {
		super(var);
		this.variable = var;
	}

	private final Expression variable;

	/**
	 * Replaces ParsingException's token listing with fixed text built from the variable's
	 * toString, e.g. variable A gives "Value of variable A has been looped (example A store B, B
	 * store A)".
	 */
	@Override
	public String getMessage() {

		return "Value of variable " + variable + " has been looped (example A store B, B store A)";
	}
}
