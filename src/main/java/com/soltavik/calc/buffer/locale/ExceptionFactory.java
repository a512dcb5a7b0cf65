/*
 * Final class with one strictfp method that returns null rather than a KeyException and ignores
 * its SPI and expression-list arguments.
 */
package com.soltavik.calc.buffer.locale;

import app.formula.matrix.ExpressionList;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyException;

final class ExceptionFactory {
    strictfp
    KeyException createKeyException(final AlgorithmParameterGeneratorSpi cmd, ExpressionList config) {
        return null;
    }

}
