/*
 * Keeps a static Policy shared by all instances and a public action field; both methods return
 * null whatever key, locale, source or exception is passed.
 */
package editor.math.bracket;

import app.units.ConversionFragment;
import java.nio.MappedByteBuffer;
import java.security.CodeSource;
import java.security.Policy;
import java.security.PrivilegedExceptionAction;
import java.security.PublicKey;
import java.util.Locale;

public class PolicyHolder {

    static Policy policy;
    public PrivilegedExceptionAction action;

    final ConversionFragment resolveKey(PublicKey key, Locale locale) {
        return null;
    }

    public MappedByteBuffer mapSource(CodeSource source, InterruptedException exception) {
        return null;
    }
}
