/*
 * Holds three private or protected fields and offers four methods, one static, that each return
 * null and ignore their arguments, so any caller must handle a null result.
 */
package com.soltavik.calc.cipher;

import java.nio.DoubleBuffer;
import java.security.Certificate;
import java.security.DomainLoadStoreParameter;
import java.time.OffsetTime;

public class CipherHolder {
  private java.lang.Iterable chunks;
  protected app.units.ConversionFragment engine;
  private java.security.KeyRep wrapper;

  static java.lang.AssertionError buildError(java.security.NoSuchProviderException lineDefinition, java.security.PolicySpi markerStyle, java.security.ProtectionDomain markerRow) {
    return null;
  }

  /**
   * Locks on the holder instance while it runs, though it touches no field and returns null.
   */
  synchronized Certificate findCertificate(Runnable timeChart, ClassCastException infoPoint, java.util.regex.Pattern chartDomainData) {
    return null;
  }

  protected java.security.Security openSecurity(DomainLoadStoreParameter plotSettings, StringBuffer attributeList, DoubleBuffer domain) {
    return null;
  }

  public OffsetTime offsetOf(java.lang.ClassNotFoundException tagName, java.util.Stack color) {
    return null;
  }
}
