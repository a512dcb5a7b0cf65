/*
 * Base of a tree of render nodes: each node keeps one token, a link to its parent and an ordered
 * list of child nodes, and subclasses turn a node into engine input text through render. Children
 * are attached with addArgument, which also sets the back link, so a tree built that way can be
 * walked both up and down. The check methods validate the children and throw the app's parsing
 * exceptions, naming the token at fault, when the count or the kind of an argument does not fit.
 * The type predicates return fixed defaults here, or the list test.
 */
package app.maxima.render;

import java.util.ArrayList;

import app.editor.token.Token;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.ArgumentCountException;
import app.evaluate.error.parse.ParsingException;
import app.evaluate.error.parse.VariableErrorException;
import app.ops.TokenType;
import app.token.number.NumberToken;
import math.expr.symbols.Constant;

/**
 * Node of the expression tree that ConvertHelper builds from a token list. It holds one token and
 * the nodes of its operands (the arguments of a function, the two sides of an infix operator,
 * the operand of a prefix or postfix operator). Each subclass renders its token kind as engine
 * input text.
 */
public abstract class ArgSource<T extends Token> implements Renderable {

    /**
     * Not final; getToken, getOperator and nodePrecedence all read it, so a subclass that replaces
     * it changes all three.
     */
    protected T token;

    /**
     * Set only by addArgument on the node it is added to; a node that is never added keeps a null
     * parent.
     */
    protected ArgSource<? extends Token> parent;

    /**
     * Kept in insertion order, which is the operand order: firstChild, secondChild, getExponent
     * and getBase index into it directly.
     */
    protected final ArrayList<ArgSource<? extends Token>> arguments = new ArrayList<>();

    public ArgSource(T token) {
        this.token = token;
    }

    /**
     * Appends a child and makes this node its parent.
     */
    public void addArgument(ArgSource<? extends Token> argument) {
        // The parent link is overwritten, so a node added to a second parent points at the last
        // one that added it.
        argument.parent = this;
        arguments.add(argument);
    }

    public T getToken() {
        return token;
    }

    /**
     * The token of an operator node, typed as the operator.
     */
    public T getOperator() {
        return token;
    }

    /**
     * Null for the root.
     */
    public ArgSource<? extends Token> getParent() {
        return parent;
    }

    /**
     * Precedence of the node's token: the operator precedence for operators, 290/300 for
     * numbers, variables and constants, 0 for functions. Children compare against it to decide
     * whether they need parentheses.
     */
    public int nodePrecedence() {
        return token.getPrecedence();
    }

    public ArrayList<ArgSource<? extends Token>> getArguments() {
        return arguments;
    }

    public int getArgumentCount() {
        return arguments.size();
    }

    /**
     * The operand of a prefix or postfix operator.
     */
    public ArgSource<? extends Token> getChild() {
        return firstChild();
    }

    public ArgSource<? extends Token> firstChild() {
        // With no arguments ArrayList.get throws IndexOutOfBoundsException; getChild, firstToken
        // and getExponent share this precondition.
        return arguments.get(0);
    }

    public ArgSource<? extends Token> secondChild() {
        return arguments.get(1);
    }

    public Token firstToken() {
        return firstChild().getToken();
    }

    /**
     * For a surd, the first argument is the root index.
     */
    public ArgSource<? extends Token> getExponent() {
        return arguments.get(0);
    }

    /**
     * For a surd, the second argument is the radicand.
     */
    public ArgSource<? extends Token> getBase() {
        return arguments.get(1);
    }

    /**
     * Throws ArgumentCountException, flagging this node's token, unless there are exactly count
     * arguments.
     */
    public void checkArgumentCount(int count) {
        if (arguments.size() != count) {
            // The expected count goes first and the actual size second; e.g. checkArgumentCount(2)
            // on a node with three arguments reports 2 and 3.
            throw new ArgumentCountException(token, count, arguments.size());
        }
    }

    public void requireChildCount(int count) {
        checkArgumentCount(count);
    }

    /**
     * The argument at index must be a variable (not a constant).
     */
    public void checkVariableArgument(int index) {
        ArgSource<? extends Token> argument = arguments.get(index);
        // Fails in two ways: the node is not a VariableNode, or it is one whose token is a
        // Constant, so named constants are refused where a variable is needed.
        if (!(argument instanceof VariableNode) || argument.getToken() instanceof Constant) {
            throw new VariableErrorException();
        }
    }

    /**
     * The argument at index must be a list {...}.
     */
    public void checkListArgument(int index) {
        ArgSource<? extends Token> argument = arguments.get(index);
        // Both the node class and the FUN_LIST token type must match; a list-typed token held by
        // another node class still fails.
        if (!(argument instanceof FunctionNode) || !argument.isList()) {
            throw new ParsingException(ParsingException.TYPE_MISMATCH, "List expected", argument.getToken());
        }
    }

    /**
     * The argument at index must be a list whose elements are all variables.
     */
    public void checkVariableListArgument(int index) {
        checkListArgument(index);
        ArgSource<? extends Token> list = arguments.get(index);
        // Each element is checked on the list node itself, so a bad element throws
        // VariableErrorException and an empty list passes.
        for (int i = 0; i < list.getArgumentCount(); i++) {
            list.checkVariableArgument(i);
        }
    }

    /**
     * The arguments rendered with config and joined by commas.
     */
    public String joinArguments(EvaluateConfig config) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.size(); i++) {
            // A comma goes only between entries: no arguments give "", one gives its text alone,
            // three give "a,b,c".
            if (i != 0) {
                builder.append(",");
            }
            builder.append(arguments.get(i).render(config));
        }
        return builder.toString();
    }

    public String renderArguments(EvaluateConfig config) {
        return joinArguments(config);
    }

    /**
     * Engine input text of this node and its children.
     */
    @Override
    public abstract String render(EvaluateConfig config);

    public String toMathString(EvaluateConfig config) {
        return render(config);
    }

    public String toText(EvaluateConfig config) {
        return render(config);
    }

    /**
     * A vector: FunctionRenderer writes the product of two vectors as Cross.
     */
    public boolean isConstant(EvaluateConfig config) {
        return false;
    }

    /**
     * A matrix: products with it are written as MatrixTimes and its powers as MatrixPower.
     */
    public boolean isMatrix(EvaluateConfig config) {
        return false;
    }

    /**
     * A list {...}, written with the List function.
     */
    public boolean isList() {
        // Decided by the token type alone, so any subclass whose token is FUN_LIST counts;
        // isCollection follows it unless overridden.
        return token.getType() == TokenType.FUN_LIST;
    }

    /**
     * Several values at once, as the equations of a system.
     */
    public boolean isCollection() {
        return isList();
    }

    /**
     * A number written without fraction digits.
     */
    public boolean isInteger() {
        return false;
    }

    /**
     * An exponent can be simplified when it is an integer number.
     */
    protected boolean canSimplify(ArgSource<? extends Token> argument) {
        // Delegates to the argument's own isInteger, which returns false unless the argument's
        // class overrides it, so with base nodes nothing is simplified.
        return argument.isInteger();
    }

    /**
     * Writes an integer exponent exactly ("2", not "2.0"), so the power stays exact.
     */
    protected void simplify(ArgSource<? extends Token> argument) {
        ((NumberToken) argument.getToken()).setRationalize(true);
    }

    /**
     * The tree is built from the tokens' precedence and associativity and the source brackets
     * are not kept, so every binary node regroups its operands from their precedence.
     */
    protected boolean isStrictGrouping() {
        return true;
    }
}
