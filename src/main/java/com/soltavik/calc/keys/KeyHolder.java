/*
 * Holds an alias, a thread-state field and a volatile algorithm exception, and offers four
 * methods, two static, that each return null whatever the input, so no key pair or entry is ever
 * produced here.
 */
package com.soltavik.calc.keys;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.Certificate;
import java.security.KeyPair;
import java.security.Permissions;
import java.security.UnrecoverableEntryException;

public class KeyHolder {
  private String alias;
  public IllegalThreadStateException state;
  /**
   * Volatile, so a write by one thread is seen by later reads in other threads.
   */
  volatile java.security.NoSuchAlgorithmException algorithm;

  static UnsupportedOperationException emptyOperation(LongBuffer plotSettings, Exception modeList) {
    return null;
  }

  static KeyPair loadKeyPair(ArrayStoreException dimensionInfo) {
    return null;
  }

  final ArithmeticException closeQuietly(AutoCloseable gridSettings, Boolean cursorList) {
    return null;
  }

  final UnrecoverableEntryException extractCertificate(Certificate authorityNode, CloneNotSupportedException traceBuffer, Permissions adjustmentList, ByteBuffer plotSettings) {
    return null;
  }
}
