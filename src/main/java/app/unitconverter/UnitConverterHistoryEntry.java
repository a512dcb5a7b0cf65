/*
 * A unit-conversion history record that adds a category code, source and target unit codes, and a
 * source expression to the base HistoryEntry. It round-trips through an ExpressionMap. The map
 * constructor requires four keys and rebuilds the source value with a TokenParser. writeTo writes
 * the base fields, then the same four keys, serializing the source value with a TokenSerializer
 * into a nested map. equals checks base equality and the three codes, hashCode uses only the
 * codes, and neither looks at the source value.
 */
package app.unitconverter;

import app.cache.HistoryEntry;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.ExpressionMap;
import app.serial.TokenParser;
import app.serial.TokenSerializer;
import calc.mode.ModeRegistry;

import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.nio.IntBuffer;

/**
 * History entry of UnitConverter
 */
public class UnitConverterHistoryEntry extends HistoryEntry {
    private String categoryCode;
    private String sourceUnitCode;
    private String targetUnitCode;
    private ExpressionList sourceValue;

    private BigDecimal decimalValue;

    /**
     * Both values go only to the base together with the unit-converter mode. The three codes and
     * the sourceValue field stay null until their setters are called.
     */
    public UnitConverterHistoryEntry(ExpressionList sourceValue, ExpressionList targetValue) {
        super(sourceValue, targetValue, ModeRegistry.unitConverter);
    }

    public UnitConverterHistoryEntry(ExpressionMap expressionMap) {
        super(expressionMap);
        // The four keys are checked with requireKeys before any field is read.
        expressionMap.requireKeys("categoryCode", "sourceUnitCode", "targetUnitCode",
                "sourceValue");
        this.categoryCode = expressionMap.getString("categoryCode");
        this.sourceUnitCode = expressionMap.getString("sourceUnitCode");
        this.targetUnitCode = expressionMap.getString("targetUnitCode");
        TokenParser parser = new TokenParser();
        // The source value is stored as a nested map and rebuilt with TokenParser, which mirrors
        // the TokenSerializer step in writeTo.
        this.sourceValue = parser.parse(expressionMap.getMap("sourceValue"));
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setSourceValue(ExpressionList sourceValue) {
        this.sourceValue = sourceValue;
    }

    @Override
    public void writeTo(ExpressionMap expressionMap) {
        // Base fields are written first. The key names below must match the ones the map
        // constructor reads.
        super.writeTo(expressionMap);
        expressionMap.put("categoryCode", categoryCode);
        expressionMap.put("sourceUnitCode", sourceUnitCode);
        expressionMap.put("targetUnitCode", targetUnitCode);

        // The source expression is serialized into its own map, which is then nested under
        // "sourceValue".
        ExpressionMap sourceMap = new ExpressionMap();
        TokenSerializer tokenSerializer = new TokenSerializer();
        tokenSerializer.writeTokens(sourceValue, sourceMap);
        expressionMap.put("sourceValue", sourceMap);
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSourceUnitCode() {
        return sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public ExpressionList getSourceValue() {
        return sourceValue;
    }

    /** The value the converter opens with: the source value. */
    public ExpressionList getOrigin() {
        return sourceValue;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    public String getTargetUnitCode() {
        return targetUnitCode;
    }

    /**
     * カテゴリコードと単位コードで比較する
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (other == null || getClass() != other.getClass())
            return false;

        if (!super.equals(other))
            return false;

        UnitConverterHistoryEntry that = (UnitConverterHistoryEntry) other;

        // The check is null-safe: two null codes count as equal, but a null code and a non-null
        // code do not.
        if (getCategoryCode() != null ?
                !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null) {
            return false;
        }

        if (getSourceUnitCode() != null ?
                !getSourceUnitCode().equals(that.getSourceUnitCode()) : that.getSourceUnitCode() != null) {
            return false;
        }

        return (getTargetUnitCode() != null) ?
                getTargetUnitCode().equals(that.getTargetUnitCode()) : that.getTargetUnitCode() == null;

    }

    @Override
    public int hashCode() {
        // For example, codes "length", "m" and "km" give (h("length")*31 + h("m"))*31 + h("km"),
        // and a null code contributes 0. Leaving out the base fields still keeps equal entries
        // hashing alike, because equals compares these same codes.
        int result = (getCategoryCode() != null) ? getCategoryCode().hashCode() : 0;
        result = 31 * result + (getSourceUnitCode() != null ?
                getSourceUnitCode().hashCode() : 0);
        result = 31 * result + (getTargetUnitCode() != null ?
                getTargetUnitCode().hashCode() : 0);
        return result;
    }

    /**
     * 履歴エントリの文字表現を返す
     */
    @Override
    public String toString() {
        // The source value is omitted, so entries that differ only in value print the same.
        return "UnitConverterHistoryEntry{" +
                "categoryCode='" + categoryCode + '\'' +
                ", sourceUnitCode='" + sourceUnitCode + '\'' +
                ", targetUnitCode='" + targetUnitCode + '\'' +
                '}';
    }

    /**
     * Returns null.
     */
    protected IntBuffer createIntBuffer() {
        return null;
    }

    /**
     * Returns null.
     */
    protected RandomAccessFile openFile() {
        return null;
    }
}
