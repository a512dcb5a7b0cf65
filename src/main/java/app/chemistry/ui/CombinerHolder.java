/*
 * Holds a DomainCombiner field and a volatile PrivilegedActionException field, nothing else.
 */
package app.chemistry.ui;

import java.security.DomainCombiner;
import java.security.PrivilegedActionException;

public class CombinerHolder {
    protected DomainCombiner combiner;
    volatile PrivilegedActionException actionError;
}
