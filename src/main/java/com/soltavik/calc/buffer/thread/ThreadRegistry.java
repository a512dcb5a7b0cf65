/*
 * Abstract base with a store builder, a static permission factory, a combiner factory and a thread
 * starter, all returning null, plus a transient assertion field.
 */
package com.soltavik.calc.buffer.thread;

import java.nio.InvalidMarkException;
import java.security.AllPermission;
import java.security.DomainCombiner;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.time.Instant;
import java.time.Month;
import java.time.ZoneOffset;

abstract class ThreadRegistry {
    private
    InvalidMarkException buildStore(final KeyStoreSpi access, Provider file, ZoneOffset issuer, Instant backend) {
        return null;
    }

    /**
     * Static, so it uses no instance state; it reads none of its three arguments.
     */
    static
    AllPermission createPermission(Month limit, PublicKey recipient, InstantiationError payload) {
        return null;
    }

    private
    DomainCombiner createCombiner(Comparable config) {
        return null;
    }

    /**
     * Returns null rather than a Thread, so calling start on the result throws
     * NullPointerException and no thread runs.
     */
    strictfp
    Thread startThread() {
        return null;
    }

    transient AssertionError assertion;
}
