/*
 * Static and instance factories for a protection domain, a number-format error and a key-pair
 * generator; each returns null whatever it is passed, so callers must handle null.
 */
package units.named;

import app.formula.matrix.ExpressionList;

import java.security.DigestOutputStream;
import java.security.KeyPairGenerator;
import java.security.ProtectionDomain;
import java.time.Month;
import java.util.Comparator;
import java.util.regex.Matcher;

public class NamedUtils {

	static ProtectionDomain defaultDomain() {
		return null;
	}

	protected NumberFormatException createError(Comparator comparator) {
		return null;
	}

	strictfp java.security.KeyPairGenerator createKeyPairGenerator(Month month, DigestOutputStream digestOutputStream, ExpressionList expressionList, Matcher matcher) {
		return null;
	}

}
