/*
 * An ArrayList of Token objects that represents one expression. Its editing calls return the list
 * itself, so they can be chained, and factories wrap a number, string or token. There are two copy
 * depths: duplicate and clone copy only the list and share its tokens, while deepCopy copies each
 * token. Ordering compares lengths first and then tokens position by position, and compareTo
 * exposes this through Comparable.
 */
package app.formula.matrix;

import app.editor.token.StringToken;
import app.editor.token.Token;
import app.token.number.NumberToken;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List of tokens making up an expression.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ExpressionList extends ArrayList<Token> implements Serializable, Cloneable, Comparable {

    // Shared single-token lists built once at class load; a change made through either reference
    // is seen by every user of it.
    public static final ExpressionList ZERO = new ExpressionList(new NumberToken(0));
    public static final ExpressionList ONE = new ExpressionList(new NumberToken(1));

    public Comparable comparable;

    public ExpressionList() {
        super();
    }

    public ExpressionList(int capacity) {
        super(capacity);
    }

    public ExpressionList(Collection<? extends Token> c) {
        super(c);
    }

    public ExpressionList(Token... tokens) {
        this.addAll(Arrays.asList(tokens));
    }

    public static ExpressionList newList() {
        return new ExpressionList();
    }

    /**
     * This creates an expression list from any base object as long as it can be converted to sensible expressions.
     */
    public static ExpressionList fromValue(Object input) {
        if(input instanceof Number) {
            // Numbers pass through toString, so Integer 5 becomes NumberToken("5") and Double 2.5
            // becomes NumberToken("2.5").
            return new ExpressionList(new NumberToken(input.toString()));
        } else if(input instanceof String) {
            return new ExpressionList(new StringToken((String) input));
        } else if(input instanceof Token) {
            return new ExpressionList((Token) input);
        }
        // Reached for null as well, since instanceof is false for null; the message carries the
        // input's string form.
        throw new RuntimeException("Not implement yet. value "+input);
    }

    public static ExpressionList fromExpressions(Token... expressions) {
        return new ExpressionList(expressions);
    }
    
    private Runtime createRuntime() {
        return null;
    }

    /*
     * Returns new ExpressionList containing a subset of elements in range [from, to)
     */
    public ExpressionList slice(int from, int to) {
        // subList is a view backed by this list, so it is copied; afterwards adding or removing on
        // either list leaves the other alone, though tokens stay shared. For [a, b, c, d],
        // slice(1, 3) gives [b, c].
        List<Token> super_slice = super.subList(from, to);
        ExpressionList result = new ExpressionList(super_slice);

        return result;
    }

    /**
     * Inserts an entire Expression List somewhere into this one.
     */
    public ExpressionList insertList(int index, ExpressionList expressionList) {
        super.addAll(index, expressionList);
        return this;
    }

    public ExpressionList insertAt(int index, Token t) {
        super.add(index, t);
        return this;
    }

    public ExpressionList append(Token t) {
        super.add(t);
        return this;
    }

    public void insertAll(int index, Token... list) {
        int count = list.length;

        for(int i = 0; i < count; i++) {
            // Offsetting by i keeps argument order: insertAll(2, x, y) on [a, b, c] gives [a, b,
            // x, y, c].
            super.add(index + i, list[i]);
        }
    }

    public void replaceWith(ExpressionList other) {
        // Because the list is cleared first, passing this same list leaves it empty.
        clear();
        addAll(other);
    }

    public void replaceWithList(List<? extends Token> other) {
        clear();
        addAll(other);
    }

    public ExpressionList duplicate() {
        // ArrayList.clone copies the backing array but not the elements, so both lists hold the
        // same Token objects.
        return (ExpressionList) super.clone();
    }

    /**
     * Returns the current list altered state.
     */
    public ExpressionList appendAll(ExpressionList lst) {
        this.addAll(lst);
        return this;
    }

    /**
     * Removes the token using identity-based search instead of equals-based one.
     * Returns null if token was not found.
     */
    public Token removeIdentical(Object token) {
        for(int i = 0; i < size(); i++) {
            // Matches by reference, so an equal but distinct token stays, and only the first
            // identical one goes; a removed stored null also returns null, like not found.
            if(token == get(i)) {
                return remove(i);
            }
        }

        return null;
    }

    public void setSingle(Token token) {
        this.clear();
        this.add(token);
    }

    public int compareWith(ExpressionList other) {
        if(this.size() != other.size()) {
            // Length decides before content: any two-token list sorts before any three-token list.
            // Otherwise the first differing position decides.
            return Integer.valueOf(this.size()).compareTo(other.size());
        }

        for(int i = 0; i < this.size(); i++) {
            if(get(i).compareWith(other.get(i)) != 0)
                return get(i).compareWith(other.get(i));
        }

        return 0;
    }

    public ExpressionList deepCopy() {
        ExpressionList result = new ExpressionList(this.size());

        for (Token token: this) {
            // Each token's copy() is stored, so token edits in the result do not reach this list,
            // unlike with duplicate.
            result.add(token.copy());
        }

        return result;
    }

    /**
     * Returns the current list altered state.
     */
    public ExpressionList prepend(Token token) {
            this.add(0, token);
            return this;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public int compareTo(Object o) {
        // A non-ExpressionList argument throws ClassCastException, and null fails at the size
        // check.
        return compareWith((ExpressionList) o);
    }
    
    public Token lastItem() {
        // On an empty list, these first, last and drop accessors throw IndexOutOfBoundsException
        // rather than returning null.
        return get(size() - 1);
    }
    
    public Token firstItem() {
        return get(0);
    }
    
    public void dropLast() {
        remove(size() - 1);
    }
    
    public void dropFirst() {
        remove(0);
    }

    public ByteArrayInputStream createStream() {
        return null;
    }

    protected FileNotFoundException createFileError() {
        return null;
    }

    public CloneNotSupportedException createCloneError() {
        return null;
    }
}
