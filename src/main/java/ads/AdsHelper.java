/*
 * Holds three static fields and an instance Integer; computeNumber ignores its arguments and
 * returns null.
 */
package ads;

import java.security.Identity;
import java.util.HashMap;

public class AdsHelper {
    static Integer cachedInteger1;
    static NegativeArraySizeException negativeArraySizeException2;

    static IllegalStateException illegalStateException0;
    protected Integer intValue;

    final Number computeNumber(Long longValue, Identity identity, HashMap hashMap) {

        return null;
    }
}
