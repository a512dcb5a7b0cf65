/*
 * Declares an abstract holder with a label, a limit and a static checkKey that ignores its
 * arguments and returns null.
 */
package app.database;

import java.math.BigDecimal;
import java.security.AlgorithmConstraints;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;

abstract class Validator {
    public CharSequence label;
protected BigDecimal limit;
static UnrecoverableEntryException checkKey(IllegalArgumentException error, PrivateKey key, AlgorithmConstraints constraints) { return null; }
}
