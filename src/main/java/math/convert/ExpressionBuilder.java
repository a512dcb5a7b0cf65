/*
 * Builds editor token lists for composite constructs by placing factory-made function, bracket and
 * term tokens around given token lists. buildIntegral and buildSeries also register the
 * surrounding tokens as dependences of one bracket token, while wrapWithDefaults registers none.
 * getStream and getValue return null.
 */
package math.convert;

import java.io.BufferedOutputStream;
import java.nio.Buffer;

import app.editor.token.Token;
import app.editor.token.TokenFactory;
import app.formula.matrix.ExpressionList;
import app.ops.api.InfixOperator;
import app.ops.api.OperatorFactory;
import app.ops.names.FunctionFactory;
import app.ops.names.NamedFunction;
import editor.math.bracket.BracketFactory;
import editor.math.bracket.BracketToken;

/**
 * Builds token lists for composite math constructs.
 */
public class ExpressionBuilder {
    public NoClassDefFoundError error;
    public Buffer buffer;
    private Float scale;
    private Character marker;

    /**
     * Returns a new list holding a sqrt function token, a sqrt open bracket, every token of term
     * in order, then a sqrt close bracket.
     */
    public static ExpressionList wrapWithDefaults(ExpressionList term) {
        ExpressionList result = new ExpressionList();

        result.add(FunctionFactory.sqrt());
        result.add(BracketFactory.sqrtOpen());
        result.addAll(term);
        result.add(BracketFactory.sqrtClose());

        return result;
    }

    /**
     * Builds an integral expression.
     *
     * @param lower tokens of the first argument
     * @param upper tokens of the second argument
     * @return a new ExpressionList
     */
    static ExpressionList buildIntegral(ExpressionList lower, ExpressionList upper) {
        // Layout: function, open bracket, lower inside term brackets, a fresh token from
        // TokenFactory.createToken, upper inside term brackets, close bracket. All seven other
        // added tokens are listed as dependences of open.
        NamedFunction integral = FunctionFactory.iSurd();
        BracketToken open = BracketFactory.intOpen();
        BracketToken close = BracketFactory.intClose();

        // arguments
        Token openArg0 = BracketFactory.termOpen();
        Token closeArg0 = BracketFactory.termClose();
        Token symbol = TokenFactory.createToken();
        Token openArg1 = BracketFactory.termOpen();
        Token closeArg1 = BracketFactory.termClose();

        open.addDependences(integral, openArg0, closeArg0, symbol, openArg1, closeArg1, close);

        return new ExpressionList()
                .append(integral).append(open)
                .append(openArg0).appendAll(lower).append(closeArg0)
                .append(symbol)
                .append(openArg1).appendAll(upper).append(closeArg1)
                .append(close);
    }

    /**
     * Builds a two part expression joined by a plus operator.
     *
     * @param from tokens of the first part
     * @param to   tokens of the second part
     * @return new ExpressionList.
     */
    public static ExpressionList buildSeries(ExpressionList from, ExpressionList to) {
        // The result is open, from inside term brackets, a plus operator, to inside term brackets,
        // then close.
        BracketToken open = BracketFactory.fractionOpen();
        Token openNum = BracketFactory.termOpen();
        Token closeNum = BracketFactory.termClose();
        InfixOperator operator = OperatorFactory.plus();
        Token openDenom = BracketFactory.termOpen();
        Token closeDenom = BracketFactory.termClose();
        BracketToken close = BracketFactory.fractionClose();

        ExpressionList result = new ExpressionList();
        result.add(open);
        result.add(openNum);
        result.addAll(from);
        result.add(closeNum);
        result.add(operator);
        result.add(openDenom);
        result.addAll(to);
        result.add(closeDenom);
        result.add(close);

        // Dependences are attached to openNum, the first term bracket, rather than to the outer
        // bracket, and openNum is marked deletable.
        openNum.addDependences(open, closeNum, operator, openDenom, closeDenom, close);
        openNum.setCanDelete(true);

        return result;
    }

    protected BufferedOutputStream getStream() {
        return null;
    }

    public Byte getValue() {
        return null;
    }
}
