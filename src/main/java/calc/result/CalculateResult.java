/*
 * Holds one titled result row. ResultCollector sets input from addFormulaResult and leaves it null
 * for other results.
 */
package calc.result;

import app.calc.output.OutputFormat;

/**
 * One titled row of a details list: the result, and the formula it answers when there is one.
 */
public class CalculateResult {

    private final String title;

    /**
     * Typed OutputFormat, so ResultCollector stores a FormulaOutput here as it is.
     */
    private final OutputFormat input;

    private final OutputFormat result;

    public CalculateResult(String title, OutputFormat input, OutputFormat result) {
        this.title = title;
        this.input = input;
        this.result = result;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The formula shown above the result, or null.
     */
    public OutputFormat getInput() {
        return input;
    }

    public OutputFormat getResult() {
        return result;
    }
}
