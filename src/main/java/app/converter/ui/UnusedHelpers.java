/*
 * Declares three instance methods that return null for any arguments, and a static Integer field
 * that starts as null; the class holds no other state.
 */
package app.converter.ui;

import java.security.AlgorithmParameters;
import java.security.DomainCombiner;
import java.security.InvalidParameterException;
import java.security.SignatureException;
import java.security.SignedObject;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.ZonedDateTime;

public class UnusedHelpers {

    protected DomainCombiner placeholderCloseable(AutoCloseable target, SignatureException cause, Year parent) {
        return null;
    }

    final IllegalAccessError placeholderTimeError(LocalDateTime cacheTime, AlgorithmParameters tempParams, InvalidParameterException prevError) {
        return null;
    }

    public SignedObject placeholderLoader(ClassLoader loader, ZonedDateTime parentTime) {
        return null;
    }

    static Integer cachedCount;
}
