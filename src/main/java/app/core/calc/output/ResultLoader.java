/*
 * Collects every alternative rendering of one result into a list and skips any form the result
 * cannot take.
 */
package app.core.calc.output;

import java.util.ArrayList;

import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;

/**
 * Loads the other forms of a result.
 */
public class ResultLoader {

    /**
     * The decimal, fraction, mixed fraction, polar, rectangular and DMS forms of the result, those
     * that exist, in that order. Each form gets a copy of the config.
     */
    public ArrayList<OutputFormat> load(OutputFormat result, EvaluateConfig config) {
        // Forms are added in a fixed order, so a caller can rely on decimal coming first whenever
        // it exists.
        ArrayList<OutputFormat> forms = new ArrayList<>();
        add(forms, result.asDecimal(config.copy()));
        add(forms, result.asFraction(config.copy()));
        add(forms, result.asMixed(config.copy()));
        add(forms, result.asPolar(config.copy()));
        add(forms, result.asRectangular(config.copy()));
        add(forms, result.asDms(config.copy()));
        return forms;
    }

    /**
     * A null form means the result has no such representation and is dropped, so the list never
     * holds null and may be empty.
     */
    private static void add(ArrayList<OutputFormat> forms, OutputFormat form) {
        if (form != null) {
            forms.add(form);
        }
    }
}
