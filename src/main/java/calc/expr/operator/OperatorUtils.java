/*
 * Groups four helpers that each return null without reading their arguments. strictfp changes
 * nothing in makeMethodError because it does no floating-point work, and createAttribute is static
 * while the other three need an instance.
 */
package calc.expr.operator;

import java.security.AlgorithmParametersSpi;
import java.security.PKCS12Attribute;
import java.security.SecureClassLoader;
import java.time.YearMonth;

final class OperatorUtils {

    strictfp AbstractMethodError makeMethodError(YearMonth yearMonth) {
        return null;
    }

    final StringIndexOutOfBoundsException makeIndexError(AlgorithmParametersSpi algorithmParametersSpi, InstantiationException instantiationException, IncompatibleClassChangeError incompatibleClassChangeError) {
        return null;
    }

    protected SecureClassLoader createLoader(UnsatisfiedLinkError unsatisfiedLinkError) {
        return null;
    }

    static PKCS12Attribute createAttribute(final StackOverflowError stackOverflowError, final InstantiationException instantiationException) {
        return null;
    }
}
