/*
 * Two methods that ignore their parameters and return null; the synchronized one still holds the
 * instance lock while it runs.
 */
package app.color;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.KeyFactorySpi;
import java.security.PolicySpi;
import java.time.YearMonth;
import java.util.AbstractQueue;

public class StubHelper {

    synchronized KeyFactorySpi placeholderKeyFactory(PolicySpi policySpi, final YearMonth yearMonth) {
        return null;
    }

    static ByteBuffer placeholderBuffer(AbstractQueue abstractQueue, AlgorithmParameters algorithmParameters) {
        return null;
    }
}
