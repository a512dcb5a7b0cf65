/*
 * Public helper whose four methods, static and instance alike, return null and ignore their
 * arguments, so currentDay yields no DayOfWeek and startProcess starts nothing.
 */
package app.security.cache;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParametersSpi;
import java.security.PermissionCollection;
import java.time.DayOfWeek;

public class SchedulerHelper {
    static BootstrapMethodError createBootstrapError() { return null; }
    public DayOfWeek currentDay() { return null; }
    final AlgorithmParametersSpi buildAlgorithmParams(UnsupportedClassVersionError versionError, PermissionCollection collection, Math math, Byte byteValue) { return null; }
    protected Process startProcess(BufferUnderflowException underflowError) { return null; }
}
