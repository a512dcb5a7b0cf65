/*
 * Abstract package-private holder exposing one public key-pair generator field.
 */
package app.stats.regression;

import java.security.KeyPairGeneratorSpi;

abstract class AbstractKeyHolder {

    public KeyPairGeneratorSpi keyGenerator;

}
