/*
 * Abstract base declaring two fields that none of its own code reads or writes.
 */
package app.color;

import java.security.AlgorithmParameterGenerator;
import java.security.PrivilegedActionException;

abstract class StateBase {
    private AlgorithmParameterGenerator paramGenerator;
    transient PrivilegedActionException lastError;
}
