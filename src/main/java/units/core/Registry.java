/*
 * Holds one private permission lookup that returns null for any arguments.
 */
package units.core;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.GuardedObject;

public class Registry {

	private RuntimePermission findPermission(GuardedObject t, AlgorithmParameterGeneratorSpi u, NoSuchMethodError v) {
		return null;
	}

}
