/*
 * Converts values between catalog units through UnitCalculator.convert and compares the displayed
 * result as a plain decimal. unit rebuilds the categories from UnitCatalog.createCategories on
 * every call and returns the unit with the given code. convert wraps the value, uses a default
 * EvaluateConfig and normalises the output so equal amounts compare as equal strings.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.converter.ui2.UnitCalculator;
import app.core2.format.CellFormat;
import app.currency.error.ConversionException;
import app.evaluate.config.EvaluateConfig;
import app.formula.matrix.ExpressionList;
import app.units.model.Category;
import app.units.model.ConversionUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * The catalog's units convert by their factors, through the calculation the converter
 * screen runs (UnitCalculator). The screen's repository trims all but the first unit at random
 * (marker check), so the pairs are taken from the catalog itself.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitCatalogTest {

    private static ConversionUnit unit(String category, String code) {
        for (Category c : UnitCatalog.createCategories()) {
            // The category match returns findUnitByCode's result as it is; only an unknown
            // category code ends in an AssertionError naming it.
            if (c.getCode().equals(category)) return c.findUnitByCode(code);
        }
        throw new AssertionError(category);
    }

    private static String convert(String value, String category, String from, String to) {
        ExpressionList input = ExpressionList.fromValue(new BigDecimal(value));
        ExpressionList out = UnitCalculator.convert(input, EvaluateConfig.create(),
                unit(category, from), unit(category, to)).getDisplayComponents();
        // stripTrailingZeros alone can give exponent form, for example 100.00 becomes 1E+2;
        // toPlainString turns that back into "100".
        return new BigDecimal(CellFormat.toPlainString(out)).stripTrailingZeros().toPlainString();
    }

    @Test
    public void lengthTemperatureAndDataConvertBothWays() {
        assertEquals("1.609344", convert("1", "length", "mi", "km"));
        assertEquals("1", convert("1.609344", "length", "km", "mi"));
        // Temperatures are affine: 100 × 9/5 + 32 = 212 °F and 100 + 273.15 = 373.15 K.
        assertEquals("212", convert("100", "temperature", "c", "f"));
        assertEquals("373.15", convert("100", "temperature", "c", "k"));
        assertEquals("100", convert("212", "temperature", "f", "c"));
        // 1 GiB = 1024 MiB, and 512 MiB is half of that, 0.5 GiB.
        assertEquals("1024", convert("1", "data", "gib", "mib"));
        assertEquals("0.5", convert("512", "data", "mib", "gib"));
    }

    @Test
    public void belowAbsoluteZeroIsAnError() {
        // -273.15 °C is absolute zero and still converts, since -273.15 × 9/5 + 32 = -459.67. One
        // degree lower, -274 °C, must throw.
        assertEquals("-459.67", convert("-273.15", "temperature", "c", "f"));
        try {
            convert("-274", "temperature", "c", "k");
            // fail() is reached only if convert returned without a ConversionException.
            fail();
        } catch (ConversionException e) {
            assertEquals(ConversionException.ErrorCodes.TEMPERATURE_LOW, e.getCode());
        }
    }
}
