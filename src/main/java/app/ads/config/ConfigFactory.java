/*
 * Picks which configuration implementations the package uses, steered by two static switches:
 * debugMode chooses canned debug values over values read through a helper, and useStub chooses the
 * helper kind.
 */
package app.ads.config;

import java.io.FileWriter;
import java.io.NotActiveException;
import java.io.PrintWriter;
import java.math.MathContext;

public class ConfigFactory {
    public static boolean debugMode;
    public static ConfigHelper instance;
    private NullPointerException nullPointerException;
    private StackTraceElement stackTraceElement;
    public String value;
    protected FileWriter fw;
    public static boolean useStub;

    public static ConfigValues createValues(ConfigHelper remoteHelper) {
        if (debugMode) {
            return new DebugConfigValues();
        }
        return new RemoteConfigValues(remoteHelper);
    }

    public static ConfigStore createConfigStore() {
        return new LocalConfigStore();
    }

    /**
     * Lazily built and then cached, so useStub only counts if it is set before the first call;
     * later calls return the same object whatever the flag says.
     */
    public static ConfigHelper getHelper() {
        if (instance == null) {
            instance = useStub ? new StubConfigHelper() : new RemoteConfigHelper();
        }
        return instance;
    }

    public NotActiveException notActiveException() {
        return null;
    }

    protected PrintWriter getPrintWriter() {
        return null;
    }

    public Iterable updateIterator() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }

}
