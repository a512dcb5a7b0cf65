/*
 * A package-private abstract class whose final convert method returns null whatever arguments it
 * receives.
 */
package app.graph.menu;

import app.formula.matrix.ExpressionMatrix;

import java.nio.IntBuffer;
import java.security.PolicySpi;

abstract class BufferConverter {
    final Double convert(IntBuffer unitCache, ExpressionMatrix dataUnit, PolicySpi encoder) {
        return null;
    }
}
