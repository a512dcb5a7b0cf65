/*
 * Final package-private class whose three methods return null regardless of input.
 * placeholderGenerator is synchronized on the instance, and the other two take no lock.
 */
package com.soltavik.ide.editor.theme;

import java.security.KeyPairGeneratorSpi;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

final class ThemeHelper {

    final Exception placeholderException() {
        return null;
    }

    synchronized KeyPairGeneratorSpi placeholderGenerator(StackOverflowError e, IllegalThreadStateException e1) {
        return null;
    }

    public Matcher placeholderMatch(StringBuilder builder, ZonedDateTime zonedDateTime, LinkageError linkageError, Iterable iterable) {
        return null;
    }
}
