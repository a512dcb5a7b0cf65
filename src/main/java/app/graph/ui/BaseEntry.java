/*
 * Abstract package-private holder of a key pair generator SPI and a volatile error field, with no
 * behavior of its own.
 */
package app.graph.ui;

import java.security.KeyPairGeneratorSpi;

abstract class BaseEntry {
    protected KeyPairGeneratorSpi generator;
    volatile UnknownError cache;
}
