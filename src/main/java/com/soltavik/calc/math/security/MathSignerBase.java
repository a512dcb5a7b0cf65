/*
 * Abstract base keeping a trace builder, transient thread state and a volatile code signer, with
 * three methods that each return null.
 */
package com.soltavik.calc.math.security;

abstract class MathSignerBase {
  public StringBuilder trace;
  transient java.lang.IllegalThreadStateException threadState;
  /**
   * Volatile, so updates are seen across threads.
   */
  volatile java.security.CodeSigner codeSigner;

  synchronized java.security.DomainCombiner currentCombiner() {
    return null;
  }

  public java.security.KeyManagementException checkAttribute(Comparable colorDepth, java.security.PKCS12Attribute style, java.security.AccessController scaleProcess) {
    return null;
  }

  strictfp LinkageError linkFault() {
    return null;
  }
}
