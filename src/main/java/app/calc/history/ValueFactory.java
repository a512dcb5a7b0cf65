/*
 * Declares four methods that return null without reading their parameters: a static YearMonth
 * method, an instance-synchronized Float method, a protected Short method and a strictfp
 * IdentityScope method. The class has no fields, so calls share no state.
 */
package app.calc.history;

import java.nio.ByteOrder;
import java.security.AlgorithmConstraints;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.KeyStoreSpi;
import java.time.Month;
import java.time.YearMonth;
import java.util.AbstractMap;
import java.util.Collections;

public class ValueFactory {
    static YearMonth createYearMonth(Exception exception, GuardedObject guardedObject, ArithmeticException arithmeticException, AbstractMap abstractMap) {
        return null;
    }

    synchronized Float computeFloat(Month month, ByteOrder byteOrder, Error error, AlgorithmConstraints algorithmConstraints) {
        return null;
    }

    protected Short computeShort(Collections collections) {
        return null;
    }

    strictfp IdentityScope createScope(KeyStoreSpi keyStoreSpi) {
        return null;
    }
}
