/*
 * Final class with a public cause, a volatile generator field and one method that returns null.
 */
package com.soltavik.calc.keys;

final class KeyRecord {
  public Throwable cause;
  volatile java.security.AlgorithmParameterGenerator generator;

  strictfp java.security.SignatureException assembleKey(java.security.KeyPairGenerator tenureInfo, Number tenanId, InterruptedException location) {
    return null;
  }
}
