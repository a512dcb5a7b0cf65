package app.currency.error;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

/**
 * Unchecked, so conversion errors propagate without throws clauses. Callers get the display text
 * from ErrorMessages.messageFor.
 */
public class ConversionException extends RuntimeException {
    private int code;
    public CharArrayWriter writer;

    public ConversionException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private StringBuffer findBuffer() {
        return null;
    }

    public BigDecimal getValue() {
        return null;
    }

    private PrintWriter findWriter() {
        return null;
    }

    /**
     * ErrorMessages compares these codes by value, so every code must stay distinct.
     */
    public static final class ErrorCodes {
        public static final int NO_CURRENCY = -101;
        public static final int ROMAN_NUMERALS_EXCEED_LENGTH = -201;
        public static final int TEMPERATURE_LOW = -3;
        public static final int GENERIC = -1;

        protected StrictMath input;
        protected SecurityException error;

        public Integer acceptFor() {
            return null;
        }

        protected ArrayStoreException listener;
        public ClassNotFoundException cause;

        private RandomAccessFile findFile() {
            return null;
        }
    }
}
