/*
 * A package-private holder of Double and Period values; guard() returns null, and cachedValue and
 * defaultPeriod are shared by all instances.
 */
package app.core;

import java.security.GuardedObject;
import java.time.Period;

final class ValueHolder {
    static Double cachedValue;
    transient Double transientValue;
    private Double pendingValue;
    static Period defaultPeriod;

    final GuardedObject guard() { return null; }
}
