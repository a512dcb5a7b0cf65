/*
 * Holds a protected virtual-machine error and a transient array-store exception for subclasses and
 * code in this package.
 */
package com.soltavik.calc.buffer.thread;

public class ErrorHolder {
    protected VirtualMachineError vmError;
    transient ArrayStoreException storeError;
}
