/*
 * Parse error with the fixed description "Variable error." and no tokens, so getMessage ends in
 * "Tokens=[]".
 */
package app.evaluate.error.parse;

public class VariableErrorException extends ParsingException {

	public VariableErrorException() {
		super("Variable error.");
	}
}
