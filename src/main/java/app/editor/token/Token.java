/*
 * Models one formula token with a symbol, a TokenType, precedence, associativity, its position in
 * a list and the tokens it depends on, and hands every display flag to a DisplayAttrs. save writes
 * all of this into an ExpressionMap, and the map constructor reads it back. Dependences are stored
 * as list indexes, so a restored token must get resolveDependences with the rebuilt list before
 * its dependences are filled in. The kind predicates all return false here, and subclasses
 * override the ones that apply. Tokens are ordered by compareWith, which also backs compareTo.
 */
package app.editor.token;

import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.ops.Associativity;
import app.ops.TokenType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents the smallest structure of a formula, such as an operand or operator.
 * The display attributes ({@link DisplayAttrs}) of the token record whether it can be deleted,
 * whether the cursor can be put before or after it, and whether it is an error token.
 */
public class Token implements
        DisplayAttributes,
        Serializable, Cloneable, Comparable {

    /**
     * These private keys, together with SYMBOL_KEY and TYPE_KEY, name the entries that save writes
     * and the map constructor requires, so both must use the same set.
     */
    private static final String PRECEDENCE_KEY = "precedence";
    private static final String ASSOCIATIVE_KEY = "associative";
    private static final String ATTRS_KEY = "attrs";
    private static final String INDEX_IN_LIST_KEY = "indexInList";
    private static final String DEPENDENCE_INDEXES_KEY = "dependenceIndexes";
    public static final String BRACKET_CLASS = "bracket";
    public static final String FUNCTION_CLASS = "function";
    public static final String MATRIX_CLASS = "matrix";
    public static final String VECTOR_CLASS = "vector";
    public static final String DIGIT_CLASS = "digit";
    public static final String NUMBER_CLASS = "number";
    public static final String CONVERSION_COMMAND = "conversionCommand";
    public static final String POSTFIX_OPERATOR = "postfixOperator";
    public static final String INFIX_OPERATOR = "infixOperator";
    public static final String PREFIX_OPERATOR = "prefixOperator";
    public static final String CONSTANT_CLASS = "constant";
    /**
     * TermSeparatorToken.save writes this key, and TokenFactory.create reads it to choose between
     * the two separator classes.
     */
    public static final String TOKEN_CLASS = "tokenClass";
    public static final String SYMBOL_KEY = "symbol";
    public static final String TYPE_KEY = "type";

    protected String symbol;
    protected TokenType type;
    protected int precedence;
    protected int indexInList;
    /**
     * Holds the depended-on tokens themselves, but save keeps only each one's indexInList.
     */
    protected ExpressionList dependences = new ExpressionList();
    protected Associativity associativity = Associativity.NONE;
    /**
     * Set only by the map constructor and left null otherwise; it holds the saved indexes until
     * resolveDependences turns them into tokens.
     */
    private ArrayList<Integer> dependenceIndexes;

    /**
     * A new token starts with all three permission flags true and the error flag false; the map
     * constructor replaces this with the saved flags.
     */
    protected DisplayAttrs attrs = new DisplayAttrs();

    public Token(String symbol, TokenType type) {
        this.symbol = symbol;
        this.type = type;
    }

    /**
     * Like the other is* predicates below, this returns false for a plain Token and is meant to be
     * overridden by subclasses.
     */
    public boolean isDigit() {
        return false;
    }

    public ExpressionList getDependences() {
        return dependences;
    }

    public int getPrecedence() {
        return precedence;
    }

    public final TokenType getType() {
        return type;
    }

    public Associativity getAssociativity() {
        return associativity;
    }

    public boolean isConstant() {
        return false;
    }

    public boolean isNumber() {
        return false;
    }

    public int getIndexInList() {
        return indexInList;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    public boolean isFunction() {
        return false;
    }

    @Override
    public boolean getErrorToken() {
        return attrs.getErrorToken();
    }

    public boolean isOperator() {
        return false;
    }

    public boolean isQuoted() {
        return false;
    }

    public boolean isBracket() {
        return false;
    }

    @Override
    public boolean getCanDelete() {
        return attrs.getCanDelete();
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return attrs.getCanPutCursorAfter();
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return attrs.getCanPutCursorBefore();
    }

    /**
     * Goes through toString, so overrides such as StringToken's quoting also show up here.
     */
    public String toDisplayString() {
        return toString();
    }

    public boolean isPrefixOperator() {
        return false;
    }

    public boolean isPostfixOperator() {
        return false;
    }

    public boolean isConversion() {
        return false;
    }

    public boolean isInfixOperator() {
        return false;
    }

    public boolean isVector() {
        return false;
    }

    /**
     * super.clone is shallow, so the copy shares attrs and dependences with the original, and a
     * flag set on one is seen by the other. Any exception from cloning is rethrown unchecked.
     */
    public Token copy() {
        try {
            return (Token) super.clone();
        } catch (Exception cloneErr) {
            throw new RuntimeException(cloneErr);
        }
    }

    public boolean isMatrix() {
        return false;
    }

    public void save(ExpressionMap map) {
        // The type and associativity are stored by enum name, and the map constructor reads them
        // back with valueOf.
        map.put(TYPE_KEY, getType().name());
        map.put(PRECEDENCE_KEY, precedence);
        map.put(ASSOCIATIVE_KEY, associativity.name());
        map.put(SYMBOL_KEY, symbol);
        ExpressionMap attrsMap = new ExpressionMap();
        attrs.saveTo(attrsMap);
        map.put(ATTRS_KEY, attrsMap);
        map.put(INDEX_IN_LIST_KEY, indexInList);
        // Dependences are saved by position, so a token depending on tokens whose indexInList is 2
        // and 5 writes [2, 5]; those indexes must be set before save for the list to point at the
        // right tokens.
        List<Integer> list = new ArrayList<>();
        for (Token token : dependences) {
            list.add(token.indexInList);
        }
        map.put(DEPENDENCE_INDEXES_KEY, list);
    }

    public final void setAssociativity(Associativity associativity) {
        this.associativity = associativity;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public final void setCanDelete(boolean canDelete) {
        attrs.setCanDelete(canDelete);
    }

    /**
     * Restores every field that save writes except dependences, which stays empty until
     * resolveDependences. An enum name with no matching constant makes valueOf throw
     * IllegalArgumentException.
     */
    public Token(ExpressionMap map) {
        map.requireKeys(SYMBOL_KEY, ATTRS_KEY,
                TYPE_KEY, PRECEDENCE_KEY, ASSOCIATIVE_KEY,
                INDEX_IN_LIST_KEY, DEPENDENCE_INDEXES_KEY);
        symbol = map.getString(SYMBOL_KEY);
        attrs = new DisplayAttrs(map.getMap(ATTRS_KEY));
        type = TokenType.valueOf(map.getString(TYPE_KEY));
        precedence = map.getInt(PRECEDENCE_KEY);
        associativity = Associativity.valueOf(map.getString(ASSOCIATIVE_KEY));
        indexInList = map.getInt(INDEX_IN_LIST_KEY);
        List list = map.getList(DEPENDENCE_INDEXES_KEY);
        dependenceIndexes = new ArrayList<>();
        for (Object o : list) {
            // Every saved index must come back as an Integer, otherwise this cast throws
            // ClassCastException.
            dependenceIndexes.add( (Integer) o);
        }
    }

    /**
     * Appends the given tokens after any existing ones, in argument order; calling it with no
     * arguments changes nothing.
     */
    public void addDependences(Token... dependences) {
        this.dependences.addAll(Arrays.asList(dependences));
    }

    /**
     * DisplayAttrs answers false here, so a plain Token rejects every following token unless a
     * subclass overrides this.
     */
    @Override
    public boolean canPrecede(Token followingToken) {
        return attrs.canPrecede(followingToken);
    }

    /**
     * Sets the canPutCursorAfter property.
     * @param cursorAfter value to set
     */
    @Override
    public final void setCanPutCursorAfter(boolean cursorAfter) {
        attrs.setCanPutCursorAfter(cursorAfter);
    }

    @Override
    public boolean canFollow(Token precedingToken) {
        return attrs.canFollow(precedingToken);
    }

    /**
     * Compares symbol, then type, then precedence, then associativity. Tokens equal on all four
     * but with different attributes are ordered by their attribute flags.
     */
    public int compareWith(Token that) {
        // The first field that differs decides the result; for example ":" against "," is positive
        // because ':' sorts after ','. Tokens that match on all four fields are then ordered by
        // error, delete, cursor-before and cursor-after flags, and the result is 0 only when those
        // flags are equal too.
        if (getSymbol().compareTo(that.getSymbol()) != 0)
            return getSymbol().compareTo(that.getSymbol());
        else if (getType().compareTo(that.getType()) != 0)
            return getType().compareTo(that.getType());
        else if (getPrecedence() != that.getPrecedence())
            return Integer.valueOf(getPrecedence()).compareTo(Integer.valueOf(that.getPrecedence()));
        else if (getAssociativity().compareTo(that.getAssociativity()) != 0)
            return getAssociativity().compareTo(that.getAssociativity());
        else if (!attrs.equals(that.attrs))
            return attrs.compareFlags(that.attrs);
        else return 0;
    }

    public final void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    /**
     * With saved indexes [2, 5], this adds expressionList.get(2) and then expressionList.get(5).
     * It then clears the indexes, so a second call, or a call on a token built from a symbol and
     * type, adds nothing.
     */
    public void resolveDependences(ExpressionList expressionList) {
        if (dependenceIndexes != null) {
            for (Integer index : dependenceIndexes) {
                dependences.add(expressionList.get(index.intValue()));
            }
        }
        dependenceIndexes = null;
    }

    @Override
    public final void setCanPutCursorBefore(boolean cursorBefore) {
        attrs.setCanPutCursorBefore(cursorBefore);
    }

    @Override
    public Object clone() {
        // Gives the same shallow copy as copy.
        return copy();
    }

    @Override
    public int compareTo(Object that) {
        // The argument is cast to Token, so comparing with any other type throws
        // ClassCastException.
        return compareWith((Token) that);
    }

    public final void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    @Override
    public void setErrorToken(boolean errorToken) {
        attrs.setErrorToken(errorToken);
    }

    @Override
    public String toString() {
        return getSymbol();
    }

}
