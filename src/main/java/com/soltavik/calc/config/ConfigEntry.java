/*
 * Groups three fields, two of them volatile, with three methods that each return null without
 * reading their arguments; nothing in the class assigns any field.
 */
package com.soltavik.calc.config;

import java.nio.ByteBuffer;
import java.security.BasicPermission;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidAlgorithmParameterException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.Year;

/*package-private*/
final class ConfigEntry {

    public StringIndexOutOfBoundsException indexException;
    /**
     * Volatile, so a write by one thread is seen by later reads in other threads without locking.
     */
    volatile BasicPermission regex;
    volatile DayOfWeek replacement;

    private LocalTime buildPattern(IncompatibleClassChangeError parseError) {
        return null;
    }

    /*package-private*/ static Year buildMatchText(ByteBuffer text, InvalidAlgorithmParameterException offset) {
        return null;
    }

    protected ArrayStoreException buildStoreError(DomainLoadStoreParameter entityType, Runtime runtime, Byte entityName, ProcessBuilder boundError) {
        return null;
    }
}
