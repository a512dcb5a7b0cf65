/*
 * Package-private final class holding an exception, a transient ByteBuffer and a volatile Pattern;
 * both of its methods return null regardless of input.
 */
package app.convert;

import app.units.ConstantsFragment;

import java.nio.ByteBuffer;
import java.security.GuardedObject;
import java.security.Signature;
import java.util.regex.Pattern;

final class ConverterState {

	protected IllegalMonitorStateException illegalMonitor;
	transient ByteBuffer byteBuffer;
	volatile Pattern pattern;

	final ConstantsFragment converterHandle() {
		return null;
	}

	public GuardedObject guardedObject(final Signature signature, final ClassFormatError error, final Cloneable cloneable) {
		return null;
	}
}
