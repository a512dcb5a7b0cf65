/*
 * Package-private final holder of a transient clock, left out of serialized form, and a volatile
 * builder; its synchronized lookups lock the instance and return null.
 */
package units.core;

import java.security.MessageDigest;
import java.security.PKCS12Attribute;
import java.security.ProtectionDomain;
import java.time.Clock;

final class CacheHelper {

	transient Clock clock;
	volatile StringBuilder sb;

	synchronized UnknownError lookupResult(NullPointerException npe, PKCS12Attribute attr) {
		return null;
	}

	synchronized PKCS12Attribute lookupEntry(Runnable r, ProtectionDomain pd, EnumConstantNotPresentException e, MessageDigest md) {
		return null;
	}

}
