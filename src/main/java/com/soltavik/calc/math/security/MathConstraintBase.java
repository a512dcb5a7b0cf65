/*
 * Abstract base with transient label, reference and constraints fields and a public overflow
 * error; its three methods, two synchronized on the instance, return null, so no process, thread
 * or signer is created.
 */
package com.soltavik.calc.math.security;

import app.calc.results.MatrixDimensionFragment;

import java.security.Signer;

abstract class MathConstraintBase {
  /**
   * Transient, so default Java serialization skips it.
   */
  transient CharSequence label;
  public java.lang.StackOverflowError overflow;
  transient java.lang.EnumConstantNotPresentException missingRef;
  transient java.security.AlgorithmConstraints constraints;

  protected ProcessBuilder startProcess(Readable position, java.util.Comparator limit, ExceptionInInitializerError dataInput, java.security.CryptoPrimitive version) {
    return null;
  }

  synchronized Thread spawnThread(java.security.SecureRandomSpi string, MatrixDimensionFragment generatorSpi, Short queue) {
    return null;
  }

  synchronized Signer signerFor(IllegalMonitorStateException element) {
    return null;
  }
}
