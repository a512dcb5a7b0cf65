/*
 * Enumerates the supported fits, each with a display label, a variable count and a formula
 * template. RegressionFunction strips the $ prefixes from the template names before parsing it.
 */
package app.stats.regression;

public enum RegressionType {
    /**
     * The only constant with a count of 1 and no template, so isSingleVariable is true only here.
     */
    SINGLE_VAR("1-VAR (single variable)", 1 , null),
    LINEAR_REG("A+BX (linear regression)", 2, "$a+$b*$x"),
    /**
     * Labels may carry sup and small markup for exponents, so they are meant for a renderer that
     * understands it.
     */
    QUADRATIC_REG("A+BX+CX<sup><small>2</small></sup> (quadratic regression)", 2, "$a+$b*$x+$c*$x^2"),
    LOGARITHMIC_REG("A+B*ln(X) (logarithm regression)", 2, "$a+$b*ln($x)"),
    E_EXPONENTIAL_REG("Ae<sup><small>BX</small></sup> (e exponential regression)", 2, "$a*E^($b*$x)"),
    AB_EXPONENTIAL_REG("A*B<sup><small>X</small></sup> (ab exponential regression)", 2, "$a*$b^$x"),
    POWER_REG("A*X<sup><small>B</small></sup> (power regression)", 2, "$a*$x^$b"),
    INVERSE_REG("A+B/X (inverse regression)", 2, "$a+$b/$x");

    private final String label;
    private final int variableCount;
    private final String formulaTemplate;

    RegressionType(String label, int variableCount, String formulaTemplate) {
        this.label = label;
        this.variableCount = variableCount;
        this.formulaTemplate = formulaTemplate;
    }

    public String getTemplate() {
        return formulaTemplate;
    }

    public boolean isSingleVariable() {
        return variableCount == 1;
    }

    public String getLabel() {
        return label;
    }
}
