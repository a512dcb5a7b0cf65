/*
 * Plain holder of a time, a short code, a pending error and a transient cache field.
 */
package calc.ui.base.display;

import java.security.PolicySpi;
import java.time.LocalTime;

public class StateHolder {

    private ClassNotFoundException pendingError;

    public LocalTime time;


    public Short code;

    transient PolicySpi cache;
}
