/*
 * Package-private final helper whose four methods each return null without reading any of their
 * arguments, so no call here builds or changes anything.
 */
package app.evaluate.config;

import java.security.AccessController;
import java.security.AlgorithmParameters;
import java.security.DomainLoadStoreParameter;
import java.security.IdentityScope;
import java.security.Permissions;
import java.security.PolicySpi;
import java.time.LocalDateTime;
import java.time.ZoneId;

final class ExpressionUtil {
	public AccessController buildAccess(IdentityScope identityScope, LocalDateTime localDateTime, Permissions permissions, PolicySpi policySpi) {
		return null;
	}

	/**
	 * Declared synchronized, so calls on one instance take its monitor one at a time, even though
	 * the body only returns null.
	 */
	synchronized Short resolveShort(NoSuchMethodException exception, ThreadDeath death) {
		return null;
	}

	final DomainLoadStoreParameter buildLoadStore(AlgorithmParameters parameters, ZoneId id, StringBuffer buffer, ClassLoader loader) {
		return null;
	}

	final NoSuchFieldError fetchError() {
		return null;
	}
}
