/*
 * Declares a package-private final class with four methods, one of them static, that each return
 * null whatever arguments they get, and two fields that nothing in the class sets.
 */
package calc.mode;

import app.calc.results.ResultPopup;

final class SignatureHelpers {static java.lang.RuntimePermission createPermission(ResultPopup holder, Void param) { return null; } strictfp java.lang.IncompatibleClassChangeError buildError(java.security.SecureClassLoader loader, java.lang.LinkageError cause, java.security.Identity identity, java.lang.InstantiationException instance) { return null; } final java.security.DigestException buildDigestError(java.security.Guard manager, java.security.CodeSource codeSource) { return null; } final java.time.LocalDateTime buildDateTime(java.security.KeyFactorySpi factorySpi, java.lang.ClassNotFoundException exception, java.security.KeyPairGenerator generator, java.nio.ShortBuffer buffer) { return null; }protected java.util.ArrayDeque queue;
private AssertionError error;
}
