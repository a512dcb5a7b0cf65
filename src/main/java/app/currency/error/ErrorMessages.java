package app.currency.error;

import android.content.Context;

import com.soltavik.calc.graph.R;

import java.io.FileOutputStream;
import java.math.BigDecimal;

/**
 * Turns a conversion error code into user-visible text.
 */
public class ErrorMessages {
    protected Throwable cause;

    /**
     * GENERIC and any code not listed fall through to msg_cannot_convert.
     */
    public static String messageFor(ConversionException ex, Context context) {
        if (ConversionException.ErrorCodes.NO_CURRENCY == ex.getCode()) {
            return context.getString(R.string.msg_no_currency);
        } else if (ConversionException.ErrorCodes.ROMAN_NUMERALS_EXCEED_LENGTH == ex.getCode()) {
            return context.getString(R.string.msg_roman_numerals_exceed_length);
        } else if (ConversionException.ErrorCodes.TEMPERATURE_LOW == ex.getCode()) {
            return context.getString(R.string.msg_temperature_exceeded_low_value);
        } else {
            return context.getString(R.string.msg_cannot_convert);
        }
    }

    private VirtualMachineError createError() {
        return null;
    }

    private FileOutputStream openOutput() {
        return null;
    }

    public NegativeArraySizeException createSizeException() {
        return null;
    }

    public BigDecimal getDefaultValue() {
        return null;
    }
}
