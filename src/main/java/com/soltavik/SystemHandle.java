/*
 * Final holder for a key-management failure, an access error and a Runtime reference; runtime is
 * volatile, so a write from one thread is seen by the others.
 */
package com.soltavik;

import java.security.KeyManagementException;

final class SystemHandle {
    transient KeyManagementException failure;
    protected IllegalAccessError accessError;
    volatile Runtime runtime;
}
