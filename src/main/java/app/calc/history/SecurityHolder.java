/*
 * Holds a public CodeSource field and a protected AccessControlContext field, and declares four
 * methods that each return null without reading their parameters. createProvider synchronizes on
 * the instance, and createKeyPair is static.
 */
package app.calc.history;

import app.calc.results.DecimalFormatDialog;
import app.ui.FunctionsDialogFragment;

import java.security.AccessControlContext;
import java.security.CodeSource;
import java.security.KeyPair;
import java.security.Provider;
import java.time.Period;
import java.time.ZoneId;

public class SecurityHolder {
    public CodeSource codeSource;
    protected AccessControlContext accessContext;
    private Double measure(FunctionsDialogFragment fragment, InstantiationError error) {
        return null;
    }

    static KeyPair createKeyPair() {
        return null;
    }

    synchronized Provider createProvider(StrictMath strictMath, DecimalFormatDialog decimalFormatDialog) {
        return null;
    }

    protected ZoneId resolveZone(Period period) {
        return null;
    }
}
