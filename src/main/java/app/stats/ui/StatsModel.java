/*
 * Declares a public class with three fields, one of them an expression list. Its four methods each
 * return null without reading their arguments, and two of them are synchronized on the instance.
 */
package app.stats.ui;

import app.formula.matrix.ExpressionList;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.DomainCombiner;
import java.security.KeyFactorySpi;
import java.security.Permissions;
import java.security.Principal;
import java.security.Timestamp;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;

public class StatsModel {
    public Byte marker;
    /**
     * Volatile, so a value written by one thread is seen by later reads on other threads without a
     * lock.
     */
    volatile ExpressionList dataSet;

    /**
     * Transient, so Java serialization skips it.
     */
    transient FloatBuffer buffer;

    private DomainCombiner combineDomains(@SuppressWarnings("unused") Collections ignored0, @SuppressWarnings("unused") AssertionError ignored1, @SuppressWarnings("unused") Collections ignored2, @SuppressWarnings("unused") Timestamp ignored3) {
        return null;
    }

    final CharSequence formatIndex(@SuppressWarnings("unused") IntBuffer ignored0, @SuppressWarnings("unused") ZoneId ignored1) {
        return null;
    }

    synchronized Object resolveSample(@SuppressWarnings("unused") ZoneOffset ignored0, @SuppressWarnings("unused") Principal ignored1, @SuppressWarnings("unused") Instant ignored2, @SuppressWarnings("unused") HashMap ignored3) {
        return null;
    }

    synchronized KeyFactorySpi createKeyFactory(@SuppressWarnings("unused") Permissions ignored0, @SuppressWarnings("unused") Thread ignored1) {
        return null;
    }
}
