/*
 * Holds four fields and no methods; keyRep is static, so every instance and the class share one
 * value.
 */
package app.evaluate.config;

import java.security.Identity;
import java.security.KeyPairGenerator;
import java.security.KeyRep;

final class SharedState {

	private Identity identity;
	protected KeyPairGenerator keyGenerator;
	static KeyRep keyRep;
	protected IncompatibleClassChangeError incompatibleError;
}
