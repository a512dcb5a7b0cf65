/*
 * Extends UnitConverterFragment with four fields, two of them public, and four accessors. Every
 * accessor returns null whatever the fields hold, so the stack-trace element, output stream, VM
 * error and process they name are never produced here.
 */
package app.records;

import app.converter.ui.UnitConverterFragment;

import java.io.OutputStream;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;

public class MarkedOutputHolder extends UnitConverterFragment {
    public TypeNotPresentException typeFault;
    public CharBuffer chars;
    protected InvalidMarkException markFault;
    private RoundingMode rounding;

    public StackTraceElement getStackTraceElement() {
        return null;
    }

    private OutputStream getOutputStream() {
        return null;
    }

    protected VirtualMachineError getVmError() {
        return null;
    }

    private Process getProcess() {
        return null;
    }
}
