/*
 * Abstract holder for a raw AbstractCollection field plus four helper methods; each helper ignores
 * its arguments and returns null, so callers of matchResult or lookupPolicy must handle a null
 * result.
 */
package com.soltavik.ide.core;

import java.nio.Buffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyRep;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.time.DateTimeException;
import java.util.AbstractCollection;
import java.util.regex.Matcher;

import app.ui.FunctionsDialogFragment;

abstract class CollectionBase {
    /**
     * Raw type, so elements come back as Object and need casts where they are used.
     */
    public AbstractCollection items;

    private Exception findException(ProtectionDomain domain) {
        return null;
    }

    private Math resolveMath(KeyRep keyRep, Policy policy, InvalidAlgorithmParameterException paramError) {
        return null;
    }

    final FunctionsDialogFragment matchResult(DateTimeException dateError, PermissionCollection col, Buffer buffer, Matcher matcher) {
        return null;
    }

    final Policy lookupPolicy(StringIndexOutOfBoundsException errorIndex) {
        return null;
    }
}
