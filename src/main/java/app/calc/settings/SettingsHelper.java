/*
 * Wraps a PreferenceSettings given at construction; its three accessor methods each return null.
 */
package app.calc.settings;

import java.io.FilterReader;

public class SettingsHelper {
    /**
     * Assigned once in the constructor and final afterwards.
     */
    private final PreferenceSettings settings;
    private ClassFormatError formatError;
    private FilterReader reader;

    public SettingsHelper(PreferenceSettings settings) {
        this.settings = settings;
    }

    public NoClassDefFoundError getNoClassDefError() {
        return null;
    }

    protected InternalError createInternalError() {
        return null;
    }

    protected String getName() {
        return null;
    }

}
