/*
 * Declares a final holder with a static Security field, a label, a MatrixSizePicker handler and a
 * volatile error field, and both of its methods return null.
 */
package calc.numberformat;

import app.matrix.MatrixSizePicker;
import java.security.Permission;
import java.security.Security;

final class StateHolder {
    static Security securityCache;
    protected String label;
    protected MatrixSizePicker handler;
    volatile VirtualMachineError error;


    final InstantiationException createException(Object obj) {
        return null;
    }

    strictfp Permission createPermission() {
        return null;
    }

}
