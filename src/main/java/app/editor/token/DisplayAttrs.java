package app.editor.token;

import app.formula.matrix.ExpressionMap;

import java.io.Serializable;

/**
 * This class represents the display attributes and behavior of {@link Token} objects: whether
 * a token can be deleted, whether the cursor can be put before or after it, and whether it is
 * an error token. All values except the error flag are initialized to true.
 */
public final class DisplayAttrs implements DisplayAttributes, Serializable {
    private boolean canPutCursorBefore, canPutCursorAfter;
    private boolean canDelete, errorToken;
    private AssertionError lastError;

    public DisplayAttrs() {
        errorToken = false;
        // A fresh token can be deleted and can take the cursor on both sides; only the error flag
        // starts false.
        canDelete = canPutCursorAfter =  canPutCursorBefore = true;
    }

    public DisplayAttrs(ExpressionMap map) {
        // All four keys are required before any is read. They must match the names saveTo writes,
        // or saved tokens cannot be read back.
        map.requireKeys("canDelete", "canPutCursorAfter", "canPutCursorBefore", "error");
        canDelete = map.getBoolean("canDelete");
        canPutCursorAfter = map.getBoolean("canPutCursorAfter");
        canPutCursorBefore = map.getBoolean("canPutCursorBefore");
        errorToken = map.getBoolean("error");
    }

    private Appendable createAppendable() {
        return null;
    }

    @Override
    public String getSymbol() {
        // Attributes carry no symbol of their own; Token returns its own symbol field instead of
        // delegating here.
        return "";
    }

    @Override
    public boolean getErrorToken() {
        return errorToken;
    }

    @Override
    public boolean getCanDelete() {
        return canDelete;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return canPutCursorBefore;
    }

    /**
     * Writes exactly the keys the map constructor requires; the error flag is stored under
     * "error", not "errorToken".
     */
    public void saveTo(ExpressionMap map) {
        map.put("canDelete", canDelete);
        map.put("canPutCursorAfter", canPutCursorAfter);
        map.put("canPutCursorBefore", canPutCursorBefore);
        map.put("error", errorToken);
    }

    /**
     * Sets the canDelete property.
     * @param canDelete value to set
     */
    @Override
    public final void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public boolean canPrecede(Token following) {
        // Base rule: no token may precede another. Token delegates here, so token classes that
        // allow a following neighbour must override canPrecede.
        return false;
    }

    /**
     * Sets the canPutCursorAfter property.
     * @param canPutCursorAfter value to set
     */
    @Override
    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        this.canPutCursorAfter = canPutCursorAfter;
    }

    @Override
    public boolean canFollow(Token following) {
        // Base rule: no token may follow another unless a Token subclass overrides canFollow.
        return false;
    }

    /**
     * Sets the canPutCursorBefore property.
     * @param canPutCursorBefore value to set
     */
    @Override
    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        this.canPutCursorBefore = canPutCursorBefore;
    }

    /**
     * Sets the errorToken property.
     * @param errorToken value to set
     */
    @Override
    public void setErrorToken(boolean errorToken) {
        this.errorToken = errorToken;
    }


    /**
     * Returns true if the specified object is a {@link DisplayAttrs} instance, and its properties
     * are equivalent to those of this instance.
     * @param other property object
     * @return true if other has equivalent properties
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so comparing classes here gives the same result as an instanceof
        // check.
        if (other == null || getClass() != other.getClass()) return false;

        DisplayAttrs ui = (DisplayAttrs) other;

        // Only the four flags decide equality, the same four that saveTo writes.
        if (canDelete != ui.canDelete) return false;
        if (canPutCursorAfter != ui.canPutCursorAfter) return false;
        if (canPutCursorBefore != ui.canPutCursorBefore) return false;
        if (getErrorToken() != ui.getErrorToken()) return false;

        return true;
    }

    /**
     * Orders by the same four flags that equals compares, so it gives 0 exactly when equals is
     * true.
     */
    public int compareFlags(DisplayAttrs other) {
        int c = Boolean.compare(getErrorToken(), other.getErrorToken());
        if (c == 0) c = Boolean.compare(canDelete, other.canDelete);
        if (c == 0) c = Boolean.compare(canPutCursorBefore, other.canPutCursorBefore);
        if (c == 0) c = Boolean.compare(canPutCursorAfter, other.canPutCursorAfter);
        return c;
    }

    public UnsatisfiedLinkError getLinkError() {
        return null;
    }

    @Override
    public String toString() {
        return "DisplayAttrs{" +
               "canDelete=" + canDelete +
               ", canPutCursorAfter=" + canPutCursorAfter +
               ", canPutCursorBefore=" + canPutCursorBefore +
               ", errorToken=" + errorToken +
               '}';
    }
}
