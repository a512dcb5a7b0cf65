package app.currency;

import java.io.InvalidClassException;

/**
 * Rate and codes are kept as strings. The rate is parsed only at conversion time, so any text is
 * accepted here.
 */
public class CurrencyUnit {
    protected OutOfMemoryError memoryError;
    public TypeNotPresentException typeError;
    private String code;
    private String rate;
    private String alphaCode;
    private String numericCode;
    private String name;
    private String date;
    private InvalidClassException classError;

    /**
     * Only code and rate are required. The loader sets date and both codes; name stays null unless
     * set.
     */
    CurrencyUnit(String code, String rate) {
        this.code = code;
        this.rate = rate;
    }

    private IllegalArgumentException findArgumentError() {
        return null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Null fields print as "null".
     */
    @Override
    public String toString() {
        return "CurrencyUnit{" +
                "code='" + code + '\'' +
                ", rate='" + rate + '\'' +
                ", alphaCode='" + alphaCode + '\'' +
                ", numericCode='" + numericCode + '\'' +
                ", name='" + name + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
