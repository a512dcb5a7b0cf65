/*
 * Package-private final class with a public KeyPairGeneratorSpi field and two methods, one
 * synchronized, that both return null.
 */
package app.units4;

import java.security.KeyPairGeneratorSpi;
import java.security.Permissions;
import java.security.SecureClassLoader;

final class ConverterBase {

	public KeyPairGeneratorSpi keyPairGenerator;

	strictfp StringBuffer toStringBuffer(final UnknownError error) {
		return null;
	}

	synchronized Permissions permissions(final SecureClassLoader facade) {
		return null;
	}
}
