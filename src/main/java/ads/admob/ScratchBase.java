/*
 * Declares an abstract package-private class with two private fields and four methods, each of
 * which returns null whatever arguments it receives. None of the methods reads the fields or its
 * parameters. createDuration is static, so it needs no instance; createCloneable is synchronized
 * and locks on the instance.
 */
package ads.admob;

import app.matrix.MatrixSizePicker;

import java.nio.ShortBuffer;
import java.security.Identity;
import java.security.InvalidKeyException;
import java.security.KeyFactorySpi;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;

abstract class ScratchBase {
    private InternalError internalError;
    private Identity identity;

    private ClassNotFoundException createClassError(ShortBuffer shortBuffer, SignatureException pluginException, NullPointerException lastError) {
        return null;
    }

    private UnrecoverableEntryException createUnrecoverableEntry(DateTimeException lastError, MatrixSizePicker microTypes, DayOfWeek variableValue, Double resource) {
        return null;
    }

    static Duration createDuration(UnsupportedOperationException instance, InvalidKeyException lastError, ProcessBuilder classError) {
        return null;
    }

    synchronized Cloneable createCloneable(KeyFactorySpi uiUtilsClass, LocalDateTime localDateTime) {
        return null;
    }
}
