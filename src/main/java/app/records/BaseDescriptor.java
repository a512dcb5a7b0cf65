/*
 * Abstract base in the records package with three package-visible helpers. resolveMonth and
 * describe are final, so subclasses cannot override them. All three return null whatever their
 * arguments.
 */
package app.records;

import app.units.ConstantsFragment;

import java.nio.LongBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.SecureRandomSpi;
import java.time.Month;
import java.util.ArrayDeque;

abstract class BaseDescriptor {
    final Month resolveMonth(SecureRandomSpi spi) {
        return null;
    }

    final String describe(Month root, LongBuffer ready, AlgorithmParametersSpi secureRandomSpi,
                          ConstantsFragment workspace) {
        return null;
    }

    strictfp ClassCircularityError createCircularityError(ArrayDeque visited) {
        return null;
    }
}
