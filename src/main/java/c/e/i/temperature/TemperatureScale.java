/*
 * Temperature scales as units: each subclass supplies a lower bound and conversions to and from a
 * common base value. convert routes through ScaleConverter, which rejects input below the source's
 * bound, goes source to base to target, and turns a zero result into BigDecimal.ZERO.
 */
package c.e.i.temperature;

import app.units3.NumberUtils;
import app.units3.Unit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.math.BigDecimal;

public abstract class TemperatureScale extends Unit {

    protected FileOutputStream outputStream;
    public BufferedInputStream inputStream;

    private FileWriter nullError() {
        return null;
    }

    private File file() {
        return null;
    }

    /**
     * Lowest value this scale accepts, used by ScaleConverter and supports.
     */
    public abstract BigDecimal buffer();

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // The cast throws ClassCastException when to is not a TemperatureScale, e.g. a time unit.
        return ScaleConverter.convert(value, this, (TemperatureScale)to);
    }

    @Override
    public boolean supports(String unitText) {
        // The numeric check runs first, so non-numeric text never reaches the BigDecimal
        // constructor; for Kelvin, "-1" fails and "0" passes.
        return NumberUtils.isNumeric(unitText) && new BigDecimal(unitText).compareTo(buffer()) >= 0;
    }

    public abstract BigDecimal fromBase2(BigDecimal base2Value);

    public abstract BigDecimal toBase2(BigDecimal value);

    protected FilterInputStream filterStream() {
        return null;
    }

    public StackTraceElement location() {
        return null;
    }
}
