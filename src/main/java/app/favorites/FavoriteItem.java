package app.favorites;

import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.io.Serializable;

/**
 * A favorite's identity is its code, source and target. The exception fields take no part in
 * equals or hashCode.
 */
public class FavoriteItem implements Serializable, Cloneable {
    private String code;
    private String source;
    private String target;
    private ArrayStoreException extraStore;
    public ExceptionInInitializerError extraError;
    public InvalidClassException extraClass;
    public NumberFormatException extraNumber;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    String getSource() {
        return source;
    }

    void setSource(String source) {
        this.source = source;
    }

    String getTarget() {
        return target;
    }

    void setTarget(String target) {
        this.target = target;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteItem)) return false;

        FavoriteItem that = (FavoriteItem) o;

        // Null-safe comparison: two null values count as equal.
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null)
            return false;
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null)
            return false;
        return getTarget() != null ? getTarget().equals(that.getTarget()) : that.getTarget() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, with null counting as 0. Keep both methods in
        // step.
        int result = getCode() != null ? getCode().hashCode() : 0;
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getTarget() != null ? getTarget().hashCode() : 0);
        return result;
    }

    private FilterWriter createWriter() {
        return null;
    }
}
