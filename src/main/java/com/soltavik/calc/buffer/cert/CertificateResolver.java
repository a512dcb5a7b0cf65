/*
 * Public class with a certificate lookup and a thread check, both of which return null without
 * reading their arguments, plus a public field for a bootstrap error.
 */
package com.soltavik.calc.buffer.cert;

import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.security.KeyStoreException;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Pattern;

public class CertificateResolver {
    public
    Certificate findCertificate(HashMap arg, final Pattern payload, LocalTime compressor) {
        return null;
    }

    strictfp
    InvalidMarkException checkThread(final Thread access, KeyStoreException conn, ReadOnlyBufferException page, Comparator arg1) {
        return null;
    }

    /**
     * Public and unsynchronized, so any caller can replace it at any time.
     */
    public BootstrapMethodError bootstrapError;
}
