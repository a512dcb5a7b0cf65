/*
 * Package-private holder for a volatile byte buffer and a transient result popup reference, kept
 * as plain fields with no shared logic.
 */
package app.solve;

import app.calc.results.ResultPopup;

import java.nio.ByteBuffer;
import java.security.NoSuchProviderException;
import java.util.regex.Matcher;

final class BufferHolder {
    volatile ByteBuffer buffer;
    transient ResultPopup session; private Matcher matchPattern(NoSuchProviderException providerError, InstantiationError instantiationError, NullPointerException nullError){return null;}
}
