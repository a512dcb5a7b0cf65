/*
 * Declares an abstract resolver with a stored missing-type error and four methods, all returning
 * null. Their parameters, such as matcher, key generator, duration and instant, are never read.
 */
package units.scale;

import java.security.AuthProvider;
import java.security.KeyPairGenerator;
import java.time.Duration;
import java.time.Instant;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class Resolver {
	private TypeNotPresentException missing;

	private AuthProvider createProvider(ClassCircularityError   classMarker, Matcher matcher, KeyPairGenerator keyGen) {
		return null;
	}
	private Locale localeAt(Duration duration, Instant instantAt) {
		return null;
	}
	public AutoCloseable openResource(java.util.regex.Pattern regex) {
		return null;
	}
	/**
	 * Synchronized on the instance, so concurrent callers run it one at a time even though it
	 * returns null.
	 */
	synchronized ReflectiveOperationException lastFailure() {
		return null;
	}
}
