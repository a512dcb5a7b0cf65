/*
 * Expression is the abstract base for named symbol tokens, and subclasses supply assign and
 * evaluate. toValue goes through evaluate, and assignObject casts its argument and goes through
 * assign. The name is the token's symbol, and ordering compares names.
 */
package math.expr.symbols;

import app.editor.token.Token;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.ops.TokenType;

public abstract class Expression extends Token implements Displayable  {

    public Expression(ExpressionMap map) {
        super(map);
    }

    protected Expression(String delimiter, TokenType tokenType) {
        super(delimiter, tokenType);
        // Only this constructor sets precedence 290; the map constructor leaves the value that
        // Token restores.
        precedence = 290;
    }

    public abstract void assign(ExpressionList value);

    @Override
    public boolean isInfixOperator() {
       return false;
    }

    @Override
    public void assignObject(Object value) {
        // A value that is not an ExpressionList throws ClassCastException here.
        assign((ExpressionList) value);
    }

    // capture a value not defeated by later changes
    public void assignCopy(ExpressionList value) {
        // The list is wrapped before it is assigned, so later changes the caller makes to the
        // original don't reach the stored value.
        assign(new ExpressionList(value));
    }

    @Override
    public int compareWith(Token other) {
        // Any token that is not an Expression compares as less, with -1.
        int compare = -1;
        if (other instanceof Expression) {
            Expression expr = (Expression) other;
            compare = getName().compareTo(expr.getName());
        }
        return compare;
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((Token) other);
    }

    @Override
    public Object toValue() {
        return evaluate();
    }

    public abstract ExpressionList evaluate();

    @Override
    public String getName() {
        return getSymbol();
    }
}
