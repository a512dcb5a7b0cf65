package calc.core.token.function;

/**
 * A token that stands for an operation on arguments; BoxFactory draws such tokens with a
 * FunctionNode.
 */
public interface Operation {
}
