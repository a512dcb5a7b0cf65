/*
 * Extends UnitConverterFragment with four fault and system fields and three accessors that each
 * return null. Only getVmError is public; getCharReader and getInitError are private.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.CharArrayReader;
import java.io.InterruptedIOException;
import java.nio.ReadOnlyBufferException;

public class ReadOnlyHolder extends UnitConverterFragment {
    public ReadOnlyBufferException readOnlyFault;
    protected InterruptedIOException interruptFault;
    private System systemRef;
    private VerifyError verifyFault;

    private CharArrayReader getCharReader() {
        return null;
    }

    public VirtualMachineError getVmError() {
        return null;
    }

    private ExceptionInInitializerError getInitError() {
        return null;
    }
}
