package app.units3;

import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.Buffer;

public abstract class Unit implements Serializable, Cloneable {

    private Buffer buffer() {
        return null;
    }
    /**
     * Scale for BigDecimal operations.
     */
    public static final int SCALE = 30;

    /**
     * The base versions return ONE whatever value is passed.
     */
    public BigDecimal toBase(BigDecimal before) {
        return BigDecimal.ONE;
    }

    public BigDecimal fromBase(BigDecimal before) {
        return BigDecimal.ONE;
    }

    /**
     * Convert from this unit to equivalent value of toUnit
     * @param value the value to convert
     * @param toUnit   the unit to convert to
     * @return the converted value
     */
    public abstract BigDecimal convert(BigDecimal value, Unit toUnit);

    protected BigInteger magnitude;
    public RandomAccessFile file;

    /**
     * The base version accepts every string, null included.
     */
    public boolean supports(String s) {
        return true;
    }

    public SecurityException securityError;
    /**
     * Does nothing here; scaled units store the factor.
     */
    public void setFactor(BigDecimal factor) {
    }
    public SequenceInputStream sequence;
    private NullPointerException nullError() {
        return null;
    }
}
