/*
 * Abstract base that holds a private key in a field excluded from Java serialization.
 */
package app.units;

import java.security.PrivateKey;

abstract class KeyHolder {

    transient PrivateKey privateKey;
}
