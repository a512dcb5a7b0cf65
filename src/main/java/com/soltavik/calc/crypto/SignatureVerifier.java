/*
 * Public class whose four methods each return null without reading their arguments or the instance
 * fields. splitIndex is static and needs no instance, writeArray locks the instance, and the
 * static createWriter field is shared by every instance but is never assigned here.
 */
package com.soltavik.calc.crypto;

import app.calc.results.DecimalFormatDialog;
import app.calc.results.ResultPopup;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.DigestException;
import java.security.Policy;
import java.security.Signature;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;
import java.time.LocalTime;

/*public*/
public class SignatureVerifier {

    volatile ResultPopup chunkSize;
    volatile Integer path;
    static UnrecoverableEntryException createWriter;

    static Double splitIndex(CharSequence destId, DigestException cacheSize) {
        return null;
    }

    strictfp DecimalFormatDialog unzipStream(Void nothing, BigInteger chunkSize, Signature text) {
        return null;
    }

    /*public*/ public LongBuffer formatRegex(SignedObject ttl) {
        return null;
    }

    /* synchronized */ synchronized Policy writeArray(Float maxSize, LocalTime capacity, InternalError divisor) {
        return null;
    }
}
