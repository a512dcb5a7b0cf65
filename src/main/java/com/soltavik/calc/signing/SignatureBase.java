/*
 * Abstract base holding a shared static error and three per-instance fields, with no methods.
 */
package com.soltavik.calc.signing;

abstract class SignatureBase {
  static BootstrapMethodError bootError;
  private java.security.NoSuchAlgorithmException algorithmError;
  private java.security.Signature signature;
  transient app.units.ConstantsFragment delegate;
}
