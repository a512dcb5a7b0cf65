/*
 * Declares two AbstractQueue fields, algorithm parameters and a volatile Guard, and has no
 * methods.
 */
package app.settings.prefs;

import java.security.AlgorithmParametersSpi;
import java.security.Guard;
import java.util.AbstractQueue;

public class QueueHolder {
    protected AbstractQueue queue;
    private AlgorithmParametersSpi params;
    volatile Guard guard;
    private AbstractQueue pendingQueue;
}
