/*
 * Declares four factory methods, each returning null whatever arguments it receives, so callers
 * must handle a null result.
 */
package app.core2;

import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParameters;
import java.security.Guard;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class StubFactory {
	/**
	 * Private, so only this class can call it.
	 */
	private Appendable createAppendable(InvalidMarkException e, HashMap map, ArrayIndexOutOfBoundsException boundsError) {
		return null;
	}

	protected Runnable createRunnable(AbstractMethodError e, ByteOrder order, Guard guard, Package p) {
		return null;
	}

	/**
	 * Synchronized on this instance, so concurrent calls run one at a time, though each still
	 * returns null.
	 */
	synchronized ThreadLocal createThreadLocal() {
		return null;
	}

	protected AlgorithmParameters createParameters(InstantiationException e, NoSuchAlgorithmException algorithmError, CharSequence sequence, MessageDigest digest) {
		return null;
	}
}
