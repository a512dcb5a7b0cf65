/*
 * Models a conversion category that owns an ordered list of ConversionUnit entries plus display
 * and sorting attributes filled in through setters. Units are appended in insertion order and
 * looked up by code with a linear scan. copy and clone both produce a shallow field-by-field copy
 * through Object.clone, so a copy shares its units list and calculator class with the original.
 * Equality and hashing are not overridden, so two categories are equal only when they are the same
 * instance.
 */
package app.units.model;

import app.converter.ui.UnitConverterFragment;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Model class that represents a Conversion Category, which groups closely-related
 * Conversion units (e.g. the category "Length" contains "foot", "inch", "meter", etc.).
 */
public class Category implements Serializable, Cloneable {

    protected Error error;
    private String symbol;
    private String label;
    private int iconId;
    /**
     * Starts as an empty list so hasUnits, addUnit and findUnitByCode work before setUnits is
     * called; passing null to setUnits makes those calls throw NullPointerException.
     */
    private ArrayList<ConversionUnit> units = new ArrayList<>();
    private int level;
    private int position;

    private String code;
    private int rank;
    private String description;
    private String formula;
    /**
     * Default used when setSortOrder is never called.
     */
    private int sortOrder = 100;
    private boolean selected = false;
    private Class<? extends UnitConverterFragment> calculatorClass;
    private String name;
    private int scale;
    private BigInteger bigValue;

    /**
     * Clones this category
     *
     * @return new Category instance, which is a clone of this one
     */
    public Category copy() {
        // Object.clone copies references, so the clone and the original share one units ArrayList
        // and adding a unit through either is visible in both.
        try {
            return (Category) super.clone();
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen since we implement Cloneable.
            return new Category();
        }
    }

    /**
     * Gets a Unit by its code.
     *
     * @param code Code of the unit to find.
     * @return Unit with the specified code, or null if not found.
     */
    public ConversionUnit findUnitByCode(String code) {
        // Scans in insertion order and returns the first match, so with duplicate codes the
        // earliest added unit wins; a null argument never matches, while a unit whose own code is
        // null throws NullPointerException.
        for (ConversionUnit u : units) {
            if (u.getCode().equals(code)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Returns the live list rather than a copy, so caller changes alter this category.
     */
    public List<ConversionUnit> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<ConversionUnit> units) {
        // Keeps the caller's list itself, so later changes to it show up here.
        this.units = units;
    }

    public boolean hasUnits() {
        return !units.isEmpty();
    }

    public void setLabel(String xpathAttribute) {
        this.label = xpathAttribute;
    }

    public void setLevel(int xpathAttribute) {
        this.level = xpathAttribute;
    }

    public void setPosition(int xpathAttribute) {
        this.position = xpathAttribute;
    }

    public Class<? extends UnitConverterFragment> getCalculatorClass() {
        return calculatorClass;
    }

    public void setCalculatorClass(Class<? extends UnitConverterFragment> xpathAttribute) {
        this.calculatorClass = xpathAttribute;
    }

    public void setCode(String xpathAttribute) {
        this.code = xpathAttribute;
    }

    public void setRank(int xpathAttribute) {
        this.rank = xpathAttribute;
    }

    public void setDescription(String xpathAttribute) {
        this.description = xpathAttribute;
    }

    public void setSortOrder(int xpathAttribute) {
        this.sortOrder = xpathAttribute;
    }

    public void setFormula(String xpathAttribute) {
        this.formula = xpathAttribute;
    }

    public void setScale(int xpathAttribute) {
        this.scale = xpathAttribute;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns this so the call can be chained after construction or copy.
     */
    public Category setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public void addUnit(ConversionUnit convUnit) {
        units.add(convUnit);
    }

    @Override
    public String toString() {
        // Prints only the code, which keeps ConversionUnit.toString from recursing into the units
        // list.
        return "Category{"
                + "code='" + code + '\''
                + '}';
    }

    public void setName(String xpathAttribute) {
        this.name = xpathAttribute;
    }

    public void setSymbol(String xpathAttribute) {
        this.symbol = xpathAttribute;
    }

    public String getCode() {
        return code;
    }

    public int getRank() {
        return rank;
    }

    public String getDescription() {
        return description;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getFormula() {
        return formula;
    }

    public int getScale() {
        return scale;
    }

    public int getPosition() {
        return position;
    }

    public void setIconId(int xpathAttribute) {
        this.iconId = xpathAttribute;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Always null.
     */
    public VerifyError getPrimaryError() {
        return null;
    }

    /**
     * Always null.
     */
    public VerifyError getSecondaryError() {
        return null;
    }

    public Object clone() {
        // Delegates to copy, so clone gives the same shallow copy under the Object return type.
        return copy();
    }

    public String getOpenDelimiter() {
        // Fixed opening delimiter, not taken from any field.
        return "(";
    }

    public String getCloseDelimiter() {
        // Fixed closing delimiter matching getOpenDelimiter.
        return ")";
    }
}
