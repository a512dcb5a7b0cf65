/*
 * Declares four fields and four factory-style methods that take security-API and other arguments.
 * Each method ignores its arguments and returns null, so every caller must handle a null result.
 * None of the fields is read or written by the methods here.
 */
package app.info;

import app.formula.matrix.ExpressionList;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AllPermission;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;
import java.security.Policy;
import java.util.Collections;

public class StubFactory {
    protected InvalidAlgorithmParameterException lastException;
    private IntBuffer pendingBuffer;
    volatile IntBuffer cache;
    protected EnumConstantNotPresentException pendingFailure;

    /**
     * Declared final, so subclasses cannot override it; all three arguments are ignored.
     */
    final AlgorithmParameterGeneratorSpi createGenerator(
            KeyStoreSpi keyStoreSpi,
            ClassFormatError classFormatError,
            ExpressionList expressionList) {
        return null;
    }

    final MessageDigestSpi createDigest(
            AccessControlException ex, CodeSource source) {
        return null;
    }

    public Policy createPolicy(DomainCombiner domainCombiner, BigDecimal bigDecimal, ExceptionInInitializerError error) {
        return null;
    }


    /**
     * Returns null. java.util.Collections has no public constructor, so no other value of this
     * type is available to return.
     */
    protected Collections createCollections(AllPermission allPermission, CodeSigner codeSigner) {
        return null;
    }
}
