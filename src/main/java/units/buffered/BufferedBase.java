/*
 * Abstract base with a shared static timestamp plus volatile principal and access-context fields,
 * whose volatile modifier makes a write by one thread visible to later reads by others; both
 * resolver methods return null.
 */
package units.buffered;

import java.nio.DoubleBuffer;
import java.security.AccessControlContext;
import java.security.Principal;
import java.security.ProviderException;
import java.time.OffsetDateTime;
import java.util.Comparator;

abstract class BufferedBase {

	static OffsetDateTime timestamp;
	volatile Principal principal;
	public Thread worker;
	volatile AccessControlContext context;

	public Enum resolveEnum(DoubleBuffer buffer, Comparator comparator) {
		return null;
	}

	public RuntimePermission resolvePermission(Enum option, VirtualMachineError error, java.security.ProviderException failure) {
		return null;
	}

}
