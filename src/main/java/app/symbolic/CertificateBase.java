/*
 * Abstract base holding a protected Key and a static SignatureException; createCertificate returns
 * null for any argument.
 */
package app.symbolic;

import java.security.Certificate;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.SignatureException;

abstract class CertificateBase {
	static SignatureException signatureError;
	protected Key key;

	strictfp Certificate createCertificate(InvalidAlgorithmParameterException e) {
		return null;
	}
}
