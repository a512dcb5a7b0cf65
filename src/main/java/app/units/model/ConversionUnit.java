/*
 * Models one unit of measurement inside a Category, with values that resolve lazily on first
 * request. getConverter instantiates converterClass reflectively, hands it the trimmed factor
 * string as a BigDecimal and caches it. The localized name and symbol are read from Android string
 * resources, using the decimals and sortKey values as resource ids, and cached. equals and
 * hashCode compare almost every field and call getConverter, so comparing or hashing a unit can
 * create its converter.
 */
package app.units.model;

import android.content.Context;

import app.settings.prefs.StringUtils;
import app.units3.Unit;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Model class which represents a specific "Unit of Measurement".
 */
public class ConversionUnit implements Serializable, Cloneable {
    protected FileWriter writer;
    private String localizedName;
    private String code;
    private int logicalOrder;
    private int decimals;
    private int sortKey;
    private int displayOrder;
    private String symbol;
    private String factor;
    private boolean historicalUnit = false;
    private BigDecimal scaleFactor;
    private Category category;

    /**
     * Instantiated through newInstance on the first getConverter call, so it needs an accessible
     * no-argument constructor.
     */
    private Class<? extends Unit> converterClass;

    /**
     * Cached converter; stays null when instantiation fails, and every later getConverter call
     * then tries again.
     */
    private Unit converter;

    public ConversionUnit() {

    }

    public void setFactor(String xpathAttribute) {
        this.factor = xpathAttribute;
    }

    public void setCode(String xpathAttribute) {
        this.code = xpathAttribute;
    }

    public int getLogicalOrder() {
        return logicalOrder;
    }

    private String resolveSymbol(Context ctx) {
        // The sortKey value serves as the string resource id; unlike getLocalizedName, a lookup
        // failure is not caught and propagates to the caller.
        if (symbol == null) {
            symbol = ctx.getResources().getString(getSortKey());
        }
        return symbol;
    }

    private int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int key) {
        sortKey = key;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public Category getCategory() {
        return category;
    }

    public void setHistoricalUnit(boolean historical) {
        this.historicalUnit = historical;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    private void setConverter(Unit converter) {
        this.converter = converter;
    }

    public int getDecimals() {
        return decimals;
    }

    public Unit getConverter() {
        if (converter == null) {
            // A null converterClass or a failing constructor throws inside this try and leaves
            // converter null instead of propagating.
            try {
                setConverter(converterClass.newInstance());
            } catch (Exception e) {
                // a failed instantiation leaves the converter unset
            }
            // The factor is applied only right after a fresh instance is made; for example "
            // 0.3048 " is trimmed and becomes BigDecimal 0.3048. A non-numeric factor throws
            // NumberFormatException here after the converter is already cached, so the factor is
            // never retried, and setFactor calls made after this point never reach the cached
            // converter.
            if (converter != null && StringUtils.isNotEmpty(factor)) {
                converter.setFactor(new BigDecimal(factor.trim()));
            }
        }
        return converter;
    }

    public String getLocalizedName(Context ctx) {
        if (localizedName == null) {
            try {
                // The decimals value serves as the string resource id.
                localizedName = ctx.getResources().getString(getDecimals());
            } catch (Exception e) {
                // On failure the exception message becomes the name; if that message is null, the
                // next call tries the lookup again.
                localizedName = e.getMessage();
            }
        }
        return localizedName;
    }

    public boolean isHistoricalUnit() {
        return historicalUnit;
    }

    protected BufferedWriter openWriter() {
        return null;
    }

    public Appendable getAppendable() {
        return null;
    }

    protected InstantiationException createInstantiationFailure() {
        return null;
    }

    public String getSymbol(Context ctx) {
        return resolveSymbol(ctx);
    }


    public void setConverterClass(Class<? extends Unit> xpathAttribute) {
        this.converterClass = xpathAttribute;
    }

    public String getCode() {
        return code;
    }

    public void setLogicalOrder(int logicalOrder) {
        this.logicalOrder = logicalOrder;
    }

    /**
     * Clones this unit
     *
     * @return new Unit instance, which is a clone of this one
     */
    public ConversionUnit copy() {
        // Shallow copy: the clone shares the cached converter instance and the same Category
        // object.
        try {
            return (ConversionUnit) super.clone();
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen since we implement Cloneable.
            return new ConversionUnit();
        }
    }

    public Object clone() {
        return copy();
    }

    /*
     * NOTE: Please keep the following methods (equals and hashCode) in sync with one another!
     */

    @Override
    public int hashCode() {
        // Folds every compared field with multiplier 31. getCode(), converterClass and
        // getCategory() are dereferenced without null checks, and getCategory() uses Category's
        // identity hash. Because localizedName and symbol fill in on first lookup, the result
        // depends on whether getLocalizedName or getSymbol has run.
        int result = 0;
        result = result * 31 + getCode().hashCode();
        result = result * 31 + converterClass.hashCode();
        // May instantiate the converter as a side effect.
        Unit conv = getConverter();
        result = result * 31 + (conv != null ? conv.hashCode() : 0);
        result = result * 31 + getLogicalOrder();
        result = result * 31 + (factor != null ? factor.hashCode() : 0);
        result = result * 31 + (isHistoricalUnit() ? 1 : 0);
        result = result * 31 + getDisplayOrder();
        result = result * 31 + (localizedName != null ? localizedName.hashCode() : 0);
        result = result * 31 + getDecimals();
        result = result * 31 + (symbol != null ? symbol.hashCode() : 0);
        result = result * 31 + getSortKey();
        result = result * 31 + getCategory().hashCode();
        return result;
    }

    /*
     * NOTE: Please keep the previous methods (equals and hashCode) in sync with one another!
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConversionUnit that = (ConversionUnit) o;

        // Cheap primitive comparisons run before the string and object checks.
        if (getLogicalOrder() != that.getLogicalOrder()) return false;
        if (isHistoricalUnit() != that.isHistoricalUnit()) return false;
        if (getDisplayOrder() != that.getDisplayOrder()) return false;
        if (getDecimals() != that.getDecimals()) return false;
        if (getSortKey() != that.getSortKey()) return false;
        // Throws NullPointerException if this unit's code is unset.
        if (!getCode().equals(that.getCode())) return false;
        if (!converterClass.equals(that.converterClass)) return false;
        // Calls getConverter on both units, so either side may instantiate its converter here.
        Unit conv = getConverter();
        if (conv != null ? !conv.equals(that.getConverter()) : that.getConverter() != null) return false;
        if (factor != null ? !factor.equals(that.factor) : that.factor != null) return false;
        if (localizedName != null ? !localizedName.equals(that.localizedName) : that.localizedName != null)
            return false;
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;

        // Category does not override equals, so units match only when they point to the same
        // Category instance; a unit from a copied category compares unequal.
        return getCategory().equals(that.getCategory());

    }

    @Override
    public String toString() {
        // The category part prints only the category code, so this never walks the category's unit
        // list.
        return "ConversionUnit{"
                + "code='" + code + '\''
                + ", logicalOrder=" + logicalOrder
                + ", factor='" + factor + '\''
                + ", historicalUnit=" + historicalUnit
                + ", name='" + localizedName + '\''
                + ", symbol='" + symbol + '\''
                + ", category=" + category
                + '}';
    }
}
