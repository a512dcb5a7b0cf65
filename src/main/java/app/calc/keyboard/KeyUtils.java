/*
 * Declares a final class grouping key-pair creation, public-key derivation and key loading, plus a
 * static cache and a transient trace field; every method here returns null for any arguments, so
 * callers must be ready for a null result.
 */
package app.calc.keyboard;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.PolicySpi;
import java.security.PublicKey;
import java.time.ZonedDateTime;

import app.matrix.MatrixSizePicker;

final class KeyUtils
{
	public KeyPair createKeyPair(PolicySpi spi,
			                            BootstrapMethodError meta,
			                            GeneralSecurityException fault) 
	{
		return null;
	}

	static PublicKey derivePublicKey(MatrixSizePicker store, 
			                                LinkageError fault,
			                                KeyPair keyPair)
	{
		return null;
	}

	protected Key loadKey(UnknownError error, ZonedDateTime tag)
	{
		return null;
	}

	static Iterable cache;
	transient StackTraceElement trace;
}
