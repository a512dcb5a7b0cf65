/*
 * Evaluates one text expression to a BigDecimal in three stages. tokenize splits the text using
 * the symbols registered so far, eval parses the token list by precedence climbing, and each
 * operator or function is applied as soon as its operands are read, so no tree is built. The
 * constructor registers the arithmetic operators, and any further operators and functions must be
 * added before eval, because tokenize only recognises registered symbols. The token list and read
 * position are fields shared by the parsing methods, so an instance works through one eval at a
 * time; eval resets both, so it can run again.
 */
package com.evaluator.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.evaluate.error.DomainException;
import app.evaluate.error.parse.FunctionException;
import app.evaluate.error.parse.MissingParenthesisException;
import app.evaluate.error.parse.ParsingException;
import expr.bitops.BitCalculator.BitWidth;

/**
 * Infix evaluator over BigDecimal for the BASE-N mode. The text holds decimal numbers (such as
 * "12", "-3.5" or "1E-7"), operators, parentheses and function calls name(a, b); spaces are
 * skipped. Every operator and function gets the bit width given to the constructor.
 * <p>
 * Built in: + and - (92), *, / and % (95), unary - (100) and ^ (105, right-associative), so the
 * arithmetic binds tighter than the bit operators BitCalculator adds (shifts 90, AND 35, XOR 33,
 * OR 30) and the prefix minus sits with NOT (~, 100). Division keeps 34 significant digits.
 */
public class ExpressionEvaluator {

    /**
     * Also rounds negative integer powers, using half-even rounding.
     */
    private static final MathContext MATH_CONTEXT = MathContext.DECIMAL128;

    private final String expression;
    private final BitWidth bitWidth;
    private final Map<String, BinaryOperator> binaryOperators = new HashMap<>();
    private final Map<String, UnaryOperator> unaryOperators = new HashMap<>();
    /**
     * Keyed by exact name; a later function of the same name replaces the earlier one.
     */
    private final Map<String, Function> functions = new HashMap<>();

    /** Tokens of the expression, filled by eval. */
    private List<String> tokens;
    /**
     * Index of the next unread token; every parse method moves it past what it consumes.
     */
    private int position;

    public ExpressionEvaluator(String expression, BitWidth bitWidth) {
        this.expression = expression;
        this.bitWidth = bitWidth;

        addOperator(new BinaryOperator("+", 92, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                return op1.add(op2);
            }
        });
        addOperator(new BinaryOperator("-", 92, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                return op1.subtract(op2);
            }
        });
        addOperator(new BinaryOperator("*", 95, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                return op1.multiply(op2);
            }
        });
        addOperator(new BinaryOperator("/", 95, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // Checked first because BigDecimal.divide throws ArithmeticException on a zero
                // divisor; this turns that case into DomainException.
                if (op2.signum() == 0) {
                    throw new DomainException("Division by zero");
                }
                // A non-terminating quotient such as 1/3 is rounded to the context instead of
                // throwing.
                return op1.divide(op2, MATH_CONTEXT);
            }
        });
        addOperator(new BinaryOperator("%", 95, true) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                if (op2.signum() == 0) {
                    throw new DomainException("Division by zero");
                }
                // remainder keeps the dividend's sign, so -7 % 3 gives -1.
                return op1.remainder(op2);
            }
        });
        addOperator(new BinaryOperator("^", 105, false) {
            // An integer exponent is exact when it is not negative; a fractional one goes through
            // double.
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth) {
                // stripTrailingZeros makes 2.0 count as an integer because its scale drops to 0. A
                // value such as 0.5 keeps scale 1 and goes through double, so 2^0.5 gives
                // 1.4142135623730951.
                if (op2.stripTrailingZeros().scale() > 0) {
                    double power = Math.pow(op1.doubleValue(), op2.doubleValue());
                    // A negative base with a fractional exponent, such as (-8)^0.5, gives NaN, and
                    // overflow gives infinity; both are reported as DomainException.
                    if (Double.isNaN(power) || Double.isInfinite(power)) {
                        throw new DomainException("Power out of range");
                    }
                    return BigDecimal.valueOf(power);
                }
                try {
                    // intValueExact throws for an exponent outside int range, and pow throws for
                    // very large exponents or for zero to a negative power. The catch maps all of
                    // these to DomainException.
                    int exponent = op2.intValueExact();
                    // A negative exponent divides under DECIMAL128, so 2^-2 gives 0.25, while 2^10
                    // stays exact at 1024.
                    return exponent >= 0 ? op1.pow(exponent) : op1.pow(exponent, MATH_CONTEXT);
                } catch (ArithmeticException e) {
                    throw new DomainException("Power out of range");
                }
            }
        });
        // Precedence 100 sits above * and / but below ^, so -2^2 is -(2^2) = -4, while -2*3 is
        // (-2)*3 = -6.
        addOperator(new UnaryOperator("-", 100, false) {
            @Override
            public BigDecimal applyUnary(BigDecimal value, BitWidth bitWidth) {
                return value.negate();
            }
        });
    }

    /**
     * A binary and a unary operator may share a symbol, as "-" does: the unary one is used where
     * an operand is expected. A later operator replaces an earlier one of the same kind and symbol.
     */
    public void addOperator(Operator operator) {
        // Anything that is not unary is cast to BinaryOperator, so an Operator subclass of neither
        // kind throws ClassCastException here.
        if (operator instanceof UnaryOperator) {
            unaryOperators.put(operator.getSymbol(), (UnaryOperator) operator);
        } else {
            binaryOperators.put(operator.getSymbol(), (BinaryOperator) operator);
        }
    }

    /**
     * Function names are matched case-sensitively.
     */
    public void addFunction(Function function) {
        functions.put(function.getName(), function);
    }

    /**
     * Parses and evaluates the whole expression. Syntax errors throw ParsingException (an
     * unmatched ")" MissingParenthesisException), an unknown function FunctionException and a
     * zero divisor DomainException.
     */
    public BigDecimal eval() {
        // Tokenizing happens here rather than in the constructor, so operators and functions added
        // after construction are still recognised.
        tokens = tokenize();
        position = 0;
        if (tokens.isEmpty()) {
            throw new ParsingException("Empty expression");
        }
        // Integer.MIN_VALUE lets every binary operator join at the top level.
        BigDecimal result = parseExpression(Integer.MIN_VALUE);
        if (position < tokens.size()) {
            // A leftover ")" means one closing parenthesis too many, as in "1+2)". Any other
            // leftover, such as a "," or the second number in "2 3", is a plain syntax error.
            if (tokens.get(position).equals(")")) {
                throw new MissingParenthesisException();
            }
            throw new ParsingException("Unexpected '" + tokens.get(position) + "' in " + expression);
        }
        return result;
    }

    /**
     * Reads operands joined by binary operators of at least minPrecedence (precedence climbing).
     */
    private BigDecimal parseExpression(int minPrecedence) {
        BigDecimal left = parseOperand();
        while (position < tokens.size()) {
            // A token that is not a binary operator, such as ")" or ",", ends this level and is
            // left for the caller.
            BinaryOperator operator = binaryOperators.get(tokens.get(position));
            if (operator == null || operator.getPrecedence() < minPrecedence) {
                break;
            }
            position++;
            // A left-associative operator recurses with a minimum one higher, so an equal operator
            // stops the right side. For example, 2-3-4 reads 2, then 3 alone, giving (2-3)-4 = -5.
            // The right-associative ^ keeps its own precedence, so 2^3^2 = 2^9 = 512.
            int next = operator.isLeftAssoc() ? operator.getPrecedence() + 1 : operator.getPrecedence();
            BigDecimal right = parseExpression(next);
            left = operator.apply(left, right, bitWidth);
        }
        return left;
    }

    /**
     * A number, a parenthesized expression, a function call, or a unary operator applied to the
     * operand after it together with the tighter binary operators that follow.
     */
    private BigDecimal parseOperand() {
        if (position >= tokens.size()) {
            throw new ParsingException("Missing operand at the end of " + expression);
        }
        String token = tokens.get(position++);
        // A unary symbol is tried before anything else, so a "-" where an operand is expected is
        // always a sign, as in 3*-2.
        UnaryOperator unary = unaryOperators.get(token);
        if (unary != null) {
            int next = unary.isLeftAssoc() ? unary.getPrecedence() + 1 : unary.getPrecedence();
            return unary.applyUnary(parseExpression(next), bitWidth);
        }
        if (token.equals("(")) {
            BigDecimal value = parseExpression(Integer.MIN_VALUE);
            expect(")");
            return value;
        }
        char first = token.charAt(0);
        // A token starting with a digit or point is a number. BigDecimal rejects malformed ones
        // such as "1.2.3" or ".", which tokenize lets through as single tokens.
        if (Character.isDigit(first) || first == '.') {
            try {
                return new BigDecimal(token);
            } catch (NumberFormatException e) {
                throw new ParsingException("Invalid number '" + token + "'");
            }
        }
        // A name can only be a function here, so a name with no registered function fails with
        // FunctionException.
        if (Character.isLetter(first)) {
            Function function = functions.get(token);
            if (function == null) {
                throw new FunctionException();
            }
            // The "(" must follow the name directly in the token list, so "f 2" is a syntax error.
            expect("(");
            List<BigDecimal> arguments = new ArrayList<>();
            // A ")" right after the "(" means no arguments, so f() passes an empty list. Otherwise
            // each argument is read as a full expression, with commas between them.
            if (position >= tokens.size() || !tokens.get(position).equals(")")) {
                arguments.add(parseExpression(Integer.MIN_VALUE));
                while (position < tokens.size() && tokens.get(position).equals(",")) {
                    position++;
                    arguments.add(parseExpression(Integer.MIN_VALUE));
                }
            }
            expect(")");
            // The count is checked only after the closing ")", so a call with the wrong count is
            // fully parsed first.
            if (arguments.size() != function.getNumParams()) {
                throw new ParsingException("Expected number of arguments is " + function.getNumParams()
                        + " but got " + arguments.size() + " arguments");
            }
            return function.call(arguments, bitWidth);
        }
        // Reached for a token such as "," or ")" where an operand should be, as in "1+)".
        throw new ParsingException("Unexpected '" + token + "' in " + expression);
    }

    /**
     * Consumes the token if it comes next and throws otherwise, including at the end of input; for
     * example, "(1+2" gives Missing ')'.
     */
    private void expect(String token) {
        if (position >= tokens.size() || !tokens.get(position).equals(token)) {
            throw new ParsingException("Missing '" + token + "' in " + expression);
        }
        position++;
    }

    /**
     * Splits the text into numbers (digits with an optional point and exponent), names, "(", ")",
     * "," and operator symbols, taking the longest registered symbol, so "~&" is one token and
     * ">>>" is not read as ">>" then ">".
     */
    private List<String> tokenize() {
        List<String> result = new ArrayList<>();
        int length = expression.length();
        int i = 0;
        while (i < length) {
            char c = expression.charAt(i);
            int start = i;
            // Whitespace only separates tokens and is never kept, so "1 2" becomes two number
            // tokens.
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            if (Character.isDigit(c) || c == '.') {
                // Digits and points are taken greedily without checking their order; the
                // BigDecimal call in parseOperand checks the result.
                while (i < length && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.')) {
                    i++;
                }
                // The exponent is consumed only if a digit follows, after an optional sign. So
                // "1E-7" is one token, while in "2E" the E is left to become a name token.
                if (i < length && (expression.charAt(i) == 'E' || expression.charAt(i) == 'e')) {
                    int exponent = i + 1;
                    if (exponent < length && (expression.charAt(exponent) == '+' || expression.charAt(exponent) == '-')) {
                        exponent++;
                    }
                    if (exponent < length && Character.isDigit(expression.charAt(exponent))) {
                        i = exponent;
                        while (i < length && Character.isDigit(expression.charAt(i))) {
                            i++;
                        }
                    }
                }
            } else if (Character.isLetter(c)) {
                // A name may contain digits after its first letter, such as "log2".
                while (i < length && Character.isLetterOrDigit(expression.charAt(i))) {
                    i++;
                }
            } else if (c == '(' || c == ')' || c == ',') {
                i++;
            } else {
                // Every registered symbol that starts here is tried and the longest match wins,
                // because a symbol only moves i when it is longer than the match so far.
                for (String symbol : binaryOperators.keySet()) {
                    if (symbol.length() > i - start && expression.startsWith(symbol, start)) {
                        i = start + symbol.length();
                    }
                }
                for (String symbol : unaryOperators.keySet()) {
                    if (symbol.length() > i - start && expression.startsWith(symbol, start)) {
                        i = start + symbol.length();
                    }
                }
                // No registered symbol matched at this character, so it cannot belong to any
                // token.
                if (i == start) {
                    throw new ParsingException("Unknown operator '" + c + "' in " + expression);
                }
            }
            // start marks where this token began; whitespace never reaches this line because of
            // the continue above.
            result.add(expression.substring(start, i));
        }
        return result;
    }

    /**
     * An operator written between its two operands.
     */
    public abstract static class BinaryOperator extends Operator {

        public BinaryOperator(String symbol, int precedence, boolean leftAssoc) {
            super(symbol, precedence, leftAssoc);
        }

        public abstract BigDecimal apply(BigDecimal op1, BigDecimal op2, BitWidth bitWidth);
    }

    /**
     * An operator written before its operand, such as "~" or the prefix "-".
     */
    public abstract static class UnaryOperator extends Operator {

        public UnaryOperator(String symbol, int precedence, boolean leftAssoc) {
            super(symbol, precedence, leftAssoc);
        }

        public abstract BigDecimal applyUnary(BigDecimal value, BitWidth bitWidth);
    }
}
