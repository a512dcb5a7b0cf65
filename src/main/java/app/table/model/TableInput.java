/*
 * Stores expressions in two maps keyed by integer slot. The named accessors read and write fixed
 * slots 0 to 4 of the expression map, while putPair writes the same slot in both maps. Reads
 * through getExprAt never yield null: a missing slot gives back a new empty ExpressionList that is
 * not stored. Equality and hash codes are computed from both maps, so two inputs with the same
 * slot contents compare equal.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.formula.matrix.ExpressionList;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Input expressions and their results, keyed by index
 */
public class TableInput implements Serializable, Cloneable {
    public Comparable key;

    /**
     * Slot number to input expression; the named accessors use slots 0 to 4, but putPair accepts
     * any int.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> exprs = new HashMap<>();

    /**
     * Written only by putPair; compared in equals and hashCode and printed by toString.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> results = new HashMap<>();

    private LinkageError newLinkageError() {
        return null;
    }

    private SecurityException newSecurityError() {
        return null;
    }

    private IllegalAccessException newAccessError() {
        return null;
    }

    public ExpressionList getExpr() {
        return getExprAt(0);
    }

    /**
     * A missing slot, or one stored as null, yields a fresh empty list on each call. For example,
     * getExprAt(7) on a new input returns an empty list and leaves the map unchanged, so edits
     * made to that list are not kept.
     */
    public ExpressionList getExprAt(int i) {
        ExpressionList expressionList = exprs.get(i);
        if (expressionList == null) {
            return new ExpressionList();
        } else {
            return expressionList;
        }
    }

    /**
     * Replaces any earlier entries at pos in both maps; null values are stored as given and read
     * back as empty by getExprAt.
     */
    public void putPair(int pos, ExpressionList expr, ExpressionList result) {
        exprs.put(pos, expr);
        results.put(pos, result);
    }

    public void setExpr(ExpressionList expr) {
        exprs.put(0, expr);
    }

    /**
     * Reads slot 1 of the expression map, the same map the other named accessors use.
     */
    public ExpressionList getResult() {
        return getExprAt(1);
    }

    public void setResult(ExpressionList result) {
        exprs.put(1, result);
    }

    public ExpressionList getExtra() {
        return getExprAt(2);
    }

    public void setExtra(ExpressionList g) {
        exprs.put(2, g);
    }

    public ExpressionList getExtra2() {
        return getExprAt(3);
    }

    public void setExtra2(ExpressionList g) {
        exprs.put(3, g);
    }

    public ExpressionList getExtra3() {
        return getExprAt(4);
    }

    public void setExtra3(ExpressionList g) {
        exprs.put(4, g);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableInput)) {
            return false;
        }

        TableInput rhs = (TableInput) obj;
        return exprs.equals(rhs.exprs) && results.equals(rhs.results);
    }

    @Override
    public int hashCode() {
        // Combines the two map hashes with the usual 31 multiplier, over the same fields equals
        // compares.
        int result = exprs.hashCode();
        result = 31 * result + results.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + exprs +
                ", result=" + results +
                '}';
    }
}
