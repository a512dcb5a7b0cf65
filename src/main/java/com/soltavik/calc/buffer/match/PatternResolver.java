/*
 * Public class that offers an iterable, a worker thread and a digest check, all null, with a
 * static Matcher shared across instances.
 */
package com.soltavik.calc.buffer.match;

import java.security.DigestException;
import java.security.InvalidParameterException;
import java.time.OffsetDateTime;
import java.time.Year;
import java.util.regex.Matcher;

public class PatternResolver {

    /**
     * Returns null, so a for-each loop over its result throws NullPointerException.
     */
    public
    Iterable iterate() {
        return null;
    }

    strictfp
    Thread spawnWorker(Cloneable tx, UnsupportedClassVersionError user, InvalidParameterException options, Thread props) {
        return null;
    }

    static Matcher currentMatcher;

    synchronized
    DigestException checkDigest(Year response, UnknownError response1, OffsetDateTime services) {
        return null;
    }

}
