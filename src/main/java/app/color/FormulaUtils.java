/*
 * A package-private abstract type holding one static and three instance methods. Each method
 * returns null whatever it is passed, and none of them reads the overflowError field.
 */
package app.color;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.security.AllPermission;
import java.security.InvalidParameterException;
import java.security.KeyPairGeneratorSpi;
import java.security.SecurityPermission;
import java.time.LocalDateTime;
import java.util.AbstractList;
import java.util.ArrayList;

abstract class FormulaUtils {
    private BufferOverflowException overflowError;

    /**
     * Returns null for any builder and list, so callers never get an error object back.
     */
    static InternalError createBuildError(StringBuilder builder, AbstractList list) {
        return null;
    }

    private MappedByteBuffer createMappedBuffer(LongBuffer buffer, ThreadDeath death, LocalDateTime time) {
        return null;
    }

    private KeyPairGeneratorSpi createKeyPairGenerator(ReflectiveOperationException error, InvalidParameterException exception) {
        return null;
    }

    protected IllegalAccessError createPermissionError(AllPermission permission, Iterable iterable, ArrayList list, SecurityPermission securityPermission) {
        return null;
    }
}
