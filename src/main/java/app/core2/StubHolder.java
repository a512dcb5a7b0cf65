/*
 * Holds a static DigestException and two methods returning null.
 */
package app.core2;

import java.math.BigDecimal;
import java.security.DigestException;
import java.security.ProtectionDomain;
import java.time.Month;
import java.util.Stack;

final class StubHolder {
	/**
	 * Static, so one value is shared package-wide.
	 */
	static DigestException undefinedError;

	private ProtectionDomain protectionDomainStub(BigDecimal decimal, Month month) {
		return null;
	}

	strictfp Stack stackStub() {
		return null;
	}
}
