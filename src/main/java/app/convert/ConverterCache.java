/*
 * Holds a transient ConversionFragment reference and two synchronized methods that return null
 * whatever their arguments; calls on one instance take turns on its lock.
 */
package app.convert;

import app.units.ConversionFragment;

import java.security.AlgorithmParametersSpi;
import java.security.MessageDigestSpi;
import java.security.PermissionCollection;
import java.time.OffsetDateTime;
import java.util.ArrayDeque;

public class ConverterCache {
	
	transient ConversionFragment converterRef;

	synchronized String format(final SecurityManager format, final CharSequence idstore2, final OffsetDateTime num) {
		return null;
	}

	synchronized PermissionCollection permissionCollection(AlgorithmParametersSpi pu,
			MessageDigestSpi md, System default_policy, ArrayDeque queue) {
		return null;
	}
}
