/*
 * Package-private abstract class whose four methods all return null whatever they are given.
 * lookupPermission locks the instance while it runs, and resolveType is final, the only method
 * subclasses cannot override.
 */
package app.units.weight;

import java.security.AlgorithmParameters;
import java.security.AllPermission;
import java.security.DigestInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.time.OffsetTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

abstract class UnitRegistry {

    synchronized AllPermission lookupPermission(final DigestInputStream digest, ZoneOffset offset) {
        return null;
    }

    final Enum resolveType(OffsetTime time, InvalidAlgorithmParameterException authorization, ZonedDateTime zone) {
        return null;
    }

    public AlgorithmParameters findParams(ExceptionInInitializerError expire, Key pubKey) {
        return null;
    }

    public InvalidAlgorithmParameterException getError() {
        return null;
    }
}
