/*
 * An abstract package-private base whose one method, synchronized on the instance, ignores its
 * four arguments and returns null.
 */
package com.soltavik.common.preference;

import app.units.ConversionFragment;

@SuppressWarnings("unused")
abstract class AbstractWorker {
    protected Thread thread;
    protected IllegalAccessException accessError;
    private ConversionFragment handler;

    synchronized IllegalAccessException createError(IncompatibleClassChangeError error,
            VerifyError verifyError,
            java.lang.System system, BootstrapMethodError bootstrapMethodError) {

        return null;
    }
}
