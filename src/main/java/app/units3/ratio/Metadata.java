/*
 * Abstract base holding an OffsetTime field; both of its methods return null whatever arguments
 * they receive.
 */
package app.units3.ratio;

import java.security.KeyStoreSpi;
import java.security.Principal;
import java.security.PublicKey;
import java.time.OffsetTime;
import java.time.YearMonth;
import app.calc.results.ResultPopup;

abstract class Metadata {
    protected OffsetTime offset;

    strictfp YearMonth yearMonth(
            Cloneable cloneable, PublicKey publicKey) {
        return null;
    }

    public ClassFormatError describe(
            KeyStoreSpi keyStore, Principal principal,
            ResultPopup resultPopup, Float clear) {
        return null;
    }

}
