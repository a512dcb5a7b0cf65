/*
 * Package-private final class whose two methods return null whatever they are given. resolveUnit
 * locks the instance, and longBuffer is static, so all instances share that field.
 */
package app.units.angle;

import app.calc.results.MatrixDimensionFragment;

import java.nio.LongBuffer;
import java.security.KeyRep;
import java.security.PublicKey;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;

final class AngleRegistry {
    static LongBuffer longBuffer;
    protected StackOverflowError stackOverflowError;
    public PublicKey publicKey;

    synchronized LocalDate resolveUnit(KeyRep key, MatrixDimensionFragment scaleValue, ArrayList rowInstances) {
        return null;
    }

    strictfp Period getPeriod() {
        return null;
    }
}
