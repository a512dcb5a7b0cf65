/*
 * Declares buffer and security-typed members; every method here returns null without touching its
 * arguments or the fields.
 */
package measure.area;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.AlgorithmParameters;
import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreSpi;
import java.time.LocalTime;

public class AreaHolder {

    static Buffer bufferValue(IncompatibleClassChangeError e){

       return null;
    }

    public BufferUnderflowException underflowError;

    /**
     * Takes the instance lock for the call, then returns null.
     */
    synchronized SecurityManager securityManager(LocalTime time, KeyStoreSpi keyStoreSpi,
    KeyStoreSpi spi){

       return null;
    }

    volatile CharBuffer charBuffer;

    /**
     * The strictfp modifier changes nothing here, since no floating-point arithmetic runs.
     */
    strictfp BufferUnderflowException underflowValue(Integer index) {

       return null;
    }

    static DomainLoadStoreParameter createParameters(AlgorithmParameters parameters,
    IllegalMonitorStateException stateException, VirtualMachineError error){

       return null;
    }

    /**
     * Transient, so default Java serialization skips it.
     */
    transient AssertionError assertion;
}
