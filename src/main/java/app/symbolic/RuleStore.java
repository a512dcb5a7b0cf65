package app.symbolic;

import app.evaluate.config.EvaluateConfig;
import org.e.c.l.av;
import org.e.c.l.y;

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
	y findRule(String name);

	/**
	 * Simplifies an expression.
	 *
	 * @param expression the expression
	 * @return the simplified expression
	 */
	y simplify(y expression);

	/**
	 * Simplify with.
	 *
	 * @param expression the expression
	 * @param config the evaluate config
	 * @return the y
	 */
	y simplifyWith(y expression, EvaluateConfig config);

	/**
	 * Puts a rule.
	 *
	 * @param name the name of the rule
	 * @param rule the rule
	 */
	void putRule(String name, y rule);

	/**
	 * Puts a rule for a symbol.
	 *
	 * @param name the symbol
	 * @param expression the expression
	 */
	void putRuleFor(av name, y expression);

	/**
	 * Gets the rule.
	 *
	 * @param name the name
	 * @return the y
	 */
	y lookupRule(String name);

	/**
	 * Expand.
	 *
	 * @param expression the expression
	 * @return the y
	 */
	y expand(y expression);

	/**
	 * Converts the text to an expression.
	 *
	 * @param text the text
	 * @return the y
	 */
	y toExpression(String text);
}
