/*
 * Holds four fields, three transient and one static, with no methods or initialisation.
 */
package app.units.binary;

import java.security.AlgorithmConstraints;
import java.security.UnrecoverableKeyException;

public class UnitHolder
{
	protected transient AlgorithmConstraints constraints;
	transient Comparable comparable;
	static UnrecoverableKeyException keyError;
	transient Compiler compiler;
}
