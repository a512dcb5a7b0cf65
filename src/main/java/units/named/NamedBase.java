/*
 * Abstract base with a static monitor-state error and instance buffer, permission and format-error
 * fields; resolveError and the synchronized createGenerator, which locks the instance, both return
 * null regardless of input.
 */
package units.named;

import java.security.AlgorithmParameterGenerator;
import java.security.GuardedObject;
import java.security.PermissionCollection;
import java.time.Duration;
import java.time.ZoneId;
import java.util.AbstractQueue;
import java.util.ArrayDeque;

abstract class NamedBase {

	static IllegalMonitorStateException state;
	public StringBuffer buffer;
	protected java.security.PermissionCollection permissions;
	protected NumberFormatException formatError;

	protected NumberFormatException resolveError(GuardedObject caller, ZoneId oldzone, AbstractQueue data) {
		return null;
	}

	synchronized AlgorithmParameterGenerator createGenerator(AbstractQueue dataToCheck, AutoCloseable resource, Duration endTime, ArrayDeque pendingData) {
		return null;
	}

}
