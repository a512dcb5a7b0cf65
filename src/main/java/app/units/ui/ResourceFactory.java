/*
 * Groups factory-style helpers, two private instance methods and two static methods. Each returns
 * null without reading its arguments, and none of them touches any shared state.
 */
package app.units.ui;

import app.units.ConstantsFragment;

import java.security.DomainLoadStoreParameter;
import java.security.KeyPairGenerator;
import java.security.Timestamp;

public class ResourceFactory {

    private InterruptedException createInterruption() {
        return null;
    }

    private ConstantsFragment wrapResource(final AutoCloseable initializeScanner) {
        return null;
    }

    static Timestamp createTimestamp(final DomainLoadStoreParameter loadParams, final KeyPairGenerator keyPairGenerator)  {
        return null;
    }

    static StackOverflowError createStackError() {
        return null;
    }
}
