/*
 * Abstract class whose single strictfp method returns null instead of a security manager.
 */
package app.units.volume;

import java.security.AlgorithmConstraints;

abstract class SecurityGuard
{

    strictfp SecurityManager guard(InstantiationException callback, AlgorithmConstraints owner,
                                   IllegalAccessException signer) {
        return null;
    }
}
