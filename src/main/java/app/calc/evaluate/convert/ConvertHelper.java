/*
 * Turns a token list into an expression tree by walking it once with a shared cursor, position,
 * after first rejecting any blank positions. readExpression is a two-stack operator-precedence
 * parser whose operands come from readOperand, which branches into readNumber, readFunction,
 * readMatrix and readBracket. Those call back into readExpression, through readPart, for each
 * bracketed part, and consume the closing bracket through closeGroup. Every reader leaves position
 * just past what it consumed, except readExpression, which stops on the comma or closing bracket
 * that ended it so the caller can check it. A helper holds its own position, so each convert call
 * makes a new one.
 */
package app.calc.evaluate.convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import app.calc.ops.api.FunctionOperator;
import app.editor.token.Token;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.parse.EmptyPositionException;
import app.evaluate.error.parse.MisplacedCommaException;
import app.evaluate.error.parse.MissingParenthesisException;
import app.evaluate.error.parse.ParsingException;
import app.evaluate.error.parse.UnbalancedBracketException;
import app.formula.matrix.ExpressionList;
import app.matrix.expr.AbstractMatrix;
import app.maxima.render.ArgSource;
import app.maxima.render.BinaryOpRenderer;
import app.maxima.render.DecimalRenderer;
import app.maxima.render.FunctionCallRenderer;
import app.maxima.render.FunctionNode;
import app.maxima.render.FunctionRenderer;
import app.maxima.render.ValueRenderer;
import app.maxima.render.VariableNode;
import app.ops.Associativity;
import app.ops.TokenType;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorFactory;
import app.ops.api.OperatorNode;
import app.ops.names.FunctionFactory;
import app.ops.names.MatrixFunction;
import app.ops.names.NamedFunction;
import app.token.number.DigitToken;
import app.token.number.NumberToken;
import editor.math.bracket.BracketToken;
import math.expr.symbols.Expression;

/**
 * Builds the expression tree of a token list, whose root renders the list as engine input text
 * (CellFormat.format). Operators are grouped by their precedence and associativity; brackets
 * group, or stand for a function (fraction, square root, absolute value, list); a superscript
 * right after an operand is its exponent, and two operands side by side are multiplied.
 * <p>
 * Node per token kind: number (digits or a NumberToken) DecimalRenderer, variable or constant
 * VariableNode, stored matrix or vector ValueRenderer, function FunctionNode, infix operator
 * FunctionRenderer, prefix operator (and a leading minus) BinaryOpRenderer, postfix operator
 * FunctionCallRenderer.
 */
public class ConvertHelper {

    /**
     * A minus with no left operand negates. It binds tighter than plus and minus (120) and looser
     * than multiplication (130) and power, so -2^2 is -(2^2) and 2*-3 is 2*(-3).
     */
    private static final int NEGATIVE_PRECEDENCE = 125;

    /**
     * Only read, through get and size.
     */
    private final ExpressionList list;

    /**
     * Index of the next unread token; it only moves forward, and every reader relies on it
     * pointing at the token that reader should start on.
     */
    private int position;

    /**
     * Private because a helper serves one convert call: position starts at 0 and is never reset.
     */
    private ConvertHelper(ExpressionList list) {
        this.list = list;
    }

    /**
     * The config is read by the nodes when they render, not when the tree is built.
     */
    public static ArgSource<? extends Token> convert(ExpressionList list, EvaluateConfig config) {
        return convert(list);
    }

    /**
     * Throws a ParsingException (EmptyPositionException for blank positions,
     * UnbalancedBracketException for a bracket that is not closed, MissingParenthesisException
     * for a closing bracket that was not opened, MisplacedCommaException for a comma outside a
     * function's brackets) when the list is not a well-formed expression.
     */
    public static ArgSource<? extends Token> convert(ExpressionList list) {
        // All blank positions are gathered before any parsing, so one exception reports every
        // blank rather than just the first one met.
        ArrayList<Token> blanks = new ArrayList<>();
        for (Token token : list) {
            if (token.getType() == TokenType.EMPTY_BLOCK) {
                blanks.add(token);
            }
        }
        if (!blanks.isEmpty()) {
            throw new EmptyPositionException(blanks.toArray(new Token[0]));
        }

        // Reads from position 0; errors thrown by the nested readers pass through unchanged.
        ConvertHelper helper = new ConvertHelper(list);
        ArgSource<? extends Token> root = helper.readExpression();
        // readExpression stops early only at a comma or a closing bracket, so a leftover token is
        // one of these: 1,2 fails at the stray comma, and 1) at the closer that was never opened.
        if (helper.position < list.size()) {
            Token token = list.get(helper.position);
            if (isSeparator(token)) {
                throw new MisplacedCommaException(token);
            }
            throw new MissingParenthesisException();
        }
        // Null means no operand and no stacked operator was read, as for an empty list.
        if (root == null) {
            throw new ParsingException("Empty expression");
        }
        return root;
    }

    private static boolean isSeparator(Token token) {
        return token.getType() == TokenType.TERM_SEPARATOR;
    }

    private static boolean isOpening(Token token) {
        return token instanceof BracketToken && ((BracketToken) token).isOpening();
    }

    private static boolean isClosing(Token token) {
        return token instanceof BracketToken && ((BracketToken) token).isClosing();
    }

    /**
     * Reads operands and operators up to a comma, a closing bracket or the end of the list.
     * Returns null when nothing stands there.
     */
    private ArgSource<? extends Token> readExpression() {
        // Finished subtrees and the operators still waiting for their right operand; the top of
        // each stack is the end of its list.
        ArrayList<ArgSource<? extends Token>> operands = new ArrayList<>();
        ArrayList<Token> operators = new ArrayList<>();
        // True at the start and after an operator; it decides whether a minus negates or subtracts
        // and whether the token must begin an operand.
        boolean expectOperand = true;
        // The last operator read, so an expression that ends right after one, such as 2+, is
        // reported at that operator.
        Token pending = null;
        while (position < list.size()) {
            Token token = list.get(position);
            if (isSeparator(token) || isClosing(token)) {
                break;
            }
            if (expectOperand) {
                // Prefix operators are stacked without reducing, since nothing to their left
                // belongs to them; they are applied later by their precedence.
                if (token instanceof OperatorNode) {
                    operators.add(token);
                    pending = token;
                    position++;
                } else if (token.getType() == TokenType.OPERATOR_SUBTRACT) {
                    // A minus in operand position becomes a prefix negation; the original token
                    // stays as pending so an error still points at what was typed.
                    Token negative = new OperatorNode(token.getSymbol(), TokenType.OPERATOR_NEGATIVE, NEGATIVE_PRECEDENCE);
                    operators.add(negative);
                    pending = token;
                    position++;
                } else if (token.getType() == TokenType.OPERATOR_PLUS) {
                    pending = token;
                    position++;
                } else {
                    // Anything else must begin an operand; readOperand throws when it cannot.
                    operands.add(readOperand());
                    expectOperand = false;
                }
            } else if (token instanceof InfixOperator) {
                // Tighter-binding stacked operators are applied before this one is stacked, so
                // 1-2-3 becomes (1-2)-3.
                reduce(operands, operators, token);
                operators.add(token);
                pending = token;
                expectOperand = true;
                position++;
            } else if (token instanceof FunctionOperator) {
                reduce(operands, operators, token);
                FunctionCallRenderer node = new FunctionCallRenderer((FunctionOperator) token);
                node.addArgument(operands.remove(operands.size() - 1));
                operands.add(node);
                position++;
            } else {
                // an exponent written as a superscript, or two operands side by side
                Token implied = token.getType() == TokenType.B_SUPERSCRIPT_OPEN
                        ? OperatorFactory.power() : OperatorFactory.multiply();
                // position is not advanced: the same token is read again as the right operand, so
                // 2x becomes 2*x, and a superscript bracket is then read by readBracket as a plain
                // group holding the exponent.
                reduce(operands, operators, implied);
                operators.add(implied);
                expectOperand = true;
            }
        }
        // Ending while an operand is still expected is an error, unless nothing at all was read.
        if (expectOperand) {
            if (operands.isEmpty() && operators.isEmpty()) {
                return null;
            }
            throw new ParsingException(pending);
        }
        // reduce has left the stack binding tighter toward its top, so popping it in order builds
        // the tree; the one operand left is the root.
        while (!operators.isEmpty()) {
            apply(operands, operators.remove(operators.size() - 1));
        }
        return operands.get(0);
    }

    /**
     * Applies the stacked operators that bind tighter than incoming.
     */
    private static void reduce(ArrayList<ArgSource<? extends Token>> operands, ArrayList<Token> operators, Token incoming) {
        // Pops while the top binds tighter, or equally with a left-associative incoming operator.
        // For -2+3 the stacked negation (125) outranks the incoming plus (120), so the plus gets
        // -2 as its left operand; a right-associative incoming operator of equal precedence pops
        // nothing, so a^b^c groups as a^(b^c).
        while (!operators.isEmpty()) {
            Token top = operators.get(operators.size() - 1);
            boolean rightAssociative = incoming.getAssociativity() == Associativity.RIGHT_ASSOCIATIVE;
            if (top.getPrecedence() > incoming.getPrecedence()
                    || top.getPrecedence() == incoming.getPrecedence() && !rightAssociative) {
                apply(operands, operators.remove(operators.size() - 1));
            } else {
                break;
            }
        }
    }

    private static void apply(ArrayList<ArgSource<? extends Token>> operands, Token operator) {
        // The right operand is on top, so it is popped first; the left one comes out second but is
        // added first, keeping the order left, right.
        ArgSource<? extends Token> right = operands.remove(operands.size() - 1);
        // OperatorNode tokens are the prefix operators, including the negation made for a leading
        // minus; they take only the operand to their right.
        if (operator instanceof OperatorNode) {
            BinaryOpRenderer node = new BinaryOpRenderer((OperatorNode) operator);
            node.addArgument(right);
            operands.add(node);
        } else {
            // Every other stacked token is binary: a written infix operator or the implied power
            // or multiply.
            FunctionRenderer node = new FunctionRenderer((InfixOperator) operator);
            node.addArgument(operands.remove(operands.size() - 1));
            node.addArgument(right);
            operands.add(node);
        }
    }

    private ArgSource<? extends Token> readOperand() {
        Token token = list.get(position);
        // Digits are not consumed here; readNumber moves position over them itself.
        if (token instanceof DigitToken) {
            return readNumber();
        }
        // The other kinds are single tokens, so position moves past first; readFunction and
        // readBracket expect it on the token after theirs.
        position++;
        if (token instanceof NumberToken) {
            return new DecimalRenderer((NumberToken) token);
        }
        if (token instanceof Expression) {
            return new VariableNode((Expression) token);
        }
        if (token instanceof AbstractMatrix) {
            return new ValueRenderer((AbstractMatrix) token);
        }
        if (token instanceof NamedFunction) {
            return readFunction((NamedFunction) token);
        }
        if (isOpening(token)) {
            return readBracket((BracketToken) token);
        }
        // A token that cannot begin an operand is reported at itself.
        throw new ParsingException(token);
    }

    /**
     * Consecutive digit tokens (and the decimal point) make one number; a repeating-decimal
     * bracket after them makes it the exact fraction.
     */
    private ArgSource<? extends Token> readNumber() {
        ArrayList<Token> digits = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        while (position < list.size() && list.get(position) instanceof DigitToken) {
            digits.add(list.get(position));
            text.append(list.get(position).getSymbol());
            position++;
        }
        NumberToken number;
        try {
            // If the gathered text is not a number, the error marks all the tokens that made it,
            // not only the first.
            number = new NumberToken(text.toString());
        } catch (NumberFormatException e) {
            throw new ParsingException(digits.toArray(new Token[0]));
        }
        // The repeating bracket is consumed here, before its digits are read.
        if (position < list.size() && list.get(position).getType() == TokenType.B_REPEAT_DECIMAL_OPEN) {
            return readRepeatingDecimal(number.bigDecimalValue(), (BracketToken) list.get(position++));
        }
        return new DecimalRenderer(number);
    }

    /**
     * start followed by the repeating digits r (n of them): start + r / (10^k * (10^n - 1)),
     * where k is the number of fraction digits of start. 0.1(6) gives 15/90.
     */
    private ArgSource<? extends Token> readRepeatingDecimal(BigDecimal start, BracketToken open) {
        StringBuilder repeat = new StringBuilder();
        // Only plain digits may repeat; a decimal separator ends the run, and closeGroup then
        // rejects it as an unbalanced bracket.
        while (position < list.size() && list.get(position) instanceof DigitToken
                && list.get(position).getType() != TokenType.DECIMAL_SEPARATOR) {
            repeat.append(list.get(position).getSymbol());
            position++;
        }
        // The closer is checked before emptiness, so an unclosed empty bracket is reported as
        // unbalanced.
        closeGroup(open);
        if (repeat.length() == 0) {
            throw new ParsingException(open);
        }
        // A negative BigDecimal scale counts as 0, so 10^scale is an integer and start is already
        // whole.
        int scale = Math.max(start.scale(), 0);
        BigInteger nines = BigInteger.TEN.pow(repeat.length()).subtract(BigInteger.ONE);
        // Traced for 2.5(3): scale 1, nines 9, numerator 25*9+3 = 228, denominator 10*9 = 90,
        // giving 228/90, which is 2.5333...; the fraction is not reduced.
        BigInteger numerator = start.movePointRight(scale).toBigInteger().multiply(nines)
                .add(new BigInteger(repeat.toString()));
        FunctionRenderer fraction = new FunctionRenderer(OperatorFactory.divide());
        fraction.addArgument(new DecimalRenderer(new NumberToken(numerator)));
        fraction.addArgument(new DecimalRenderer(new NumberToken(BigInteger.TEN.pow(scale).multiply(nines))));
        return fraction;
    }

    /**
     * A function token is followed by the bracket holding its comma-separated arguments.
     */
    private ArgSource<? extends Token> readFunction(NamedFunction function) {
        // A function name with no bracket after it, or at the end of the list, is reported at the
        // name.
        if (position >= list.size() || !isOpening(list.get(position))) {
            throw new ParsingException(function);
        }
        // The opening bracket is consumed here; readMatrix and readArguments read up to and
        // including its closer.
        BracketToken open = (BracketToken) list.get(position++);
        if (function instanceof MatrixFunction) {
            return readMatrix((MatrixFunction) function, open);
        }
        FunctionNode node = new FunctionNode(function);
        for (ArgSource<? extends Token> argument : readArguments(open)) {
            node.addArgument(argument);
        }
        return node;
    }

    /**
     * Matrix and vector tokens are followed by a bracket of rows, each a bracket of cells. They
     * are written as lists: a matrix as a list of rows, a vector as its only row.
     */
    private ArgSource<? extends Token> readMatrix(MatrixFunction function, BracketToken open) {
        // Empty outer brackets are rejected, because the first token inside must open a row.
        FunctionNode matrix = new FunctionNode(FunctionFactory.list());
        while (true) {
            if (position >= list.size()) {
                throw new UnbalancedBracketException(open);
            }
            Token token = list.get(position++);
            if (!isOpening(token)) {
                throw new ParsingException(token);
            }
            FunctionNode row = new FunctionNode(FunctionFactory.list());
            for (ArgSource<? extends Token> cell : readArguments((BracketToken) token)) {
                row.addArgument(cell);
            }
            matrix.addArgument(row);
            // Rows are separated by commas placed directly between row brackets; anything else
            // after a row ends the rows and must be the outer closer.
            if (position < list.size() && isSeparator(list.get(position))) {
                position++;
            } else {
                break;
            }
        }
        closeGroup(open);
        // For a vector only the first row, the list of its cells, is returned.
        if (function.getType() == TokenType.FUN_VECTOR) {
            return matrix.getArguments().get(0);
        }
        return matrix;
    }

    /**
     * Comma-separated expressions up to the bracket that closes open; none for empty brackets.
     */
    private ArrayList<ArgSource<? extends Token>> readArguments(BracketToken open) {
        ArrayList<ArgSource<? extends Token>> arguments = new ArrayList<>();
        // Only the bracket that matches open counts as empty; a closer of another kind goes on to
        // readPart, which reports it.
        if (position < list.size() && list.get(position) instanceof BracketToken
                && open.matches((BracketToken) list.get(position))) {
            position++;
            return arguments;
        }
        while (true) {
            // readPart has made sure position is inside the list, so the get below stays in range;
            // the token there is the comma or closing bracket that stopped the part.
            arguments.add(readPart(open));
            Token token = list.get(position);
            if (!isSeparator(token)) {
                // Not a comma means a closing bracket, which closeGroup accepts only if it matches
                // open.
                closeGroup(open);
                return arguments;
            }
            position++;
        }
    }

    /**
     * One expression inside the brackets opened by open.
     */
    private ArgSource<? extends Token> readPart(BracketToken open) {
        // A part that ran to the end of the list is reported as unbalanced before an empty part is
        // checked; f(,1) and f(1,,2) both fail at the comma that ends the empty part.
        ArgSource<? extends Token> part = readExpression();
        if (position >= list.size()) {
            throw new UnbalancedBracketException(open);
        }
        if (part == null) {
            throw new ParsingException(list.get(position));
        }
        return part;
    }

    /**
     * Reads the bracket that must close open here.
     */
    private void closeGroup(BracketToken open) {
        // In a plain group such as (1,2) the part stops at the comma, which arrives here and is
        // reported as misplaced; only function, matrix and list brackets take commas.
        if (position >= list.size()) {
            throw new UnbalancedBracketException(open);
        }
        Token token = list.get(position++);
        if (isSeparator(token)) {
            throw new MisplacedCommaException(token);
        }
        // Any other token, or a closer of another kind, is reported at itself as unbalanced.
        if (!(token instanceof BracketToken) || !open.matches((BracketToken) token)) {
            throw new UnbalancedBracketException(token);
        }
    }

    /**
     * A bracket in place of an operand. Fraction, square root, absolute value and list brackets
     * stand for their function; the others only group.
     */
    private ArgSource<? extends Token> readBracket(BracketToken open) {
        FunctionNode function;
        switch (open.getType()) {
            // Numerator and denominator each sit in their own bracket inside the fraction bracket,
            // which closes after both.
            case B_FRACTION_OPEN: {
                FunctionRenderer fraction = new FunctionRenderer(OperatorFactory.divide());
                fraction.addArgument(readTerm(open));
                fraction.addArgument(readTerm(open));
                closeGroup(open);
                return fraction;
            }
            // readArguments consumes the closer itself, so this case returns rather than going on
            // to readGroup.
            case B_LIST_OPEN:
                function = new FunctionNode(FunctionFactory.list());
                for (ArgSource<? extends Token> item : readArguments(open)) {
                    function.addArgument(item);
                }
                return function;
            // Square root and absolute value hold one expression; the break leads to the shared
            // readGroup below.
            case B_SQRT_OPEN:
                function = new FunctionNode(FunctionFactory.sqrt());
                break;
            case B_ABS_OPEN:
                function = new FunctionNode(FunctionFactory.abs());
                break;
            // Parentheses and any other kind, including a superscript reached through an implied
            // power, only group.
            default:
                return readGroup(open);
        }
        function.addArgument(readGroup(open));
        return function;
    }

    private ArgSource<? extends Token> readGroup(BracketToken open) {
        ArgSource<? extends Token> inner = readPart(open);
        closeGroup(open);
        return inner;
    }

    /**
     * The numerator or denominator of a fraction: a bracketed term.
     */
    private ArgSource<? extends Token> readTerm(BracketToken fraction) {
        // A fraction that ends before its term is unbalanced; a term that does not start with a
        // bracket is reported at that token.
        if (position >= list.size()) {
            throw new UnbalancedBracketException(fraction);
        }
        Token token = list.get(position++);
        if (!isOpening(token)) {
            throw new ParsingException(token);
        }
        return readGroup((BracketToken) token);
    }
}
