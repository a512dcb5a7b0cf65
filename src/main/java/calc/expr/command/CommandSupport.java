/*
 * Keeps a year, a code source and a permission as instance fields, and offers four helpers that
 * each return null without reading their arguments or those fields; resolveSystem and newRandom
 * are synchronized on the instance.
 */
package calc.expr.command;

import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.BasicPermission;
import java.security.CodeSource;
import java.security.Principal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.YearMonth;
import java.util.Stack;

final class CommandSupport {

    /**
     * Volatile, so a year written by one thread is seen by later reads in other threads without a
     * lock.
     */
    volatile Year year;

    protected CodeSource codeSource;

    private BasicPermission permission;

    private Float decodeFloat(IntBuffer intBuffer) {
        return null;
    }

    synchronized System resolveSystem(YearMonth yearMonth, SecurityException securityException, LocalDateTime localDateTime) {
        return null;
    }

    public ReadOnlyBufferException checkStack(RuntimePermission runtimePermission, Stack stack) {
        return null;
    }

    synchronized SecureRandom newRandom(AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, Principal principal) {
        return null;
    }
}
