package app.symbolic;

import app.evaluate.config.EvaluateConfig;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Rules are keyed by a string name through putRule, findRule and lookupRule; putRuleFor instead
 * keys its expression by an av value.
 */
public interface RuleStore {
	/**
	 * Find rule.
	 *
	 * @param name the name
	 * @return the y
	 */
	IExpr findRule(String name);

	/**
	 * Simplifies an expression.
	 *
	 * @param expression the expression
	 * @return the simplified expression
	 */
	IExpr simplify(IExpr expression);

	/**
	 * Simplify with.
	 *
	 * @param expression the expression
	 * @param config the evaluate config
	 * @return the y
	 */
	IExpr simplifyWith(IExpr expression, EvaluateConfig config);

	/**
	 * Puts a rule.
	 *
	 * @param name the name of the rule
	 * @param rule the rule
	 */
	void putRule(String name, IExpr rule);

	/**
	 * Puts a rule for a symbol.
	 *
	 * @param name the symbol
	 * @param expression the expression
	 */
	void putRuleFor(ISymbol name, IExpr expression);

	/**
	 * Gets the rule.
	 *
	 * @param name the name
	 * @return the y
	 */
	IExpr lookupRule(String name);

	/**
	 * Expand.
	 *
	 * @param expression the expression
	 * @return the y
	 */
	IExpr expand(IExpr expression);

	/**
	 * Converts the text to an expression.
	 *
	 * @param text the text
	 * @return the y
	 */
	IExpr toExpression(String text);
}
