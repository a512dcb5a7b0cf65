/*
 * Abstract base class in the stats package. It holds a volatile failure field and a principal,
 * plus two methods that return null.
 */
package app.stats;

import app.units.ConversionFragment;

import java.security.KeyRep;
import java.security.Principal;

abstract class BaseStatData {
    volatile UnsupportedOperationException lastFailure;
    protected Principal principal;

    static Integer defaultCount() {

        return null;
    }

    strictfp Class loadType(System sourceData, KeyRep keyRep, Short aShort, ConversionFragment pageImageCache) {
        return null;
    }
}
