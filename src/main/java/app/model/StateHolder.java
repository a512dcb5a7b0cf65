/*
 * Final package-private class declaring three fields, one of them volatile, and no methods.
 */
package app.model;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PKCS12Attribute;

final class StateHolder {
    transient BootstrapMethodError bootstrapError;
    volatile AlgorithmParameterGeneratorSpi paramGeneratorSpi;
    private PKCS12Attribute attribute;
}
