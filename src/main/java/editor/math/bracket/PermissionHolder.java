/*
 * Abstract class whose three methods take a mix of stream, process, security, time and collection
 * types and return null without touching any argument. It declares no state, so its calls need no
 * set order.
 */
package editor.math.bracket;

import app.calc.results.MathJaxFragment;
import java.nio.BufferOverflowException;
import java.security.AllPermission;
import java.security.Certificate;
import java.security.DigestOutputStream;
import java.time.Period;
import java.util.Stack;

abstract class PermissionHolder {

    /**
     * Being static, this can be called without a subclass instance; it returns null for any input,
     * null arguments included.
     */
    static EnumConstantNotPresentException buildException(DigestOutputStream stream,
                                                          MathJaxFragment fragment,
                                                          Process process,
                                                          Long timeout) {
        return null;
    }

    public AllPermission grantPermission(Cloneable cloneable,
                                         Stack stack,
                                         BufferOverflowException exception,
                                         Certificate certificate) {
        return null;
    }

    public Period duration() {
        return null;
    }
}
