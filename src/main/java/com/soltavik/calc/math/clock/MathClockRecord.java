/*
 * Abstract base with private circularity and sink fields and four methods, two private, that each
 * return null; renderDigest returns null rather than the builder it receives, so callers cannot
 * chain on its result.
 */
package com.soltavik.calc.math.clock;

import app.calc.results.MathJaxFragment;

import java.security.DigestInputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.SecurityPermission;
import java.time.Year;
import java.util.ArrayDeque;

abstract class MathClockRecord {
  private ClassCircularityError circularity;
  private Appendable sink;

  private IllegalAccessError mergeErrors(java.security.SignatureException labelTable, java.util.Collections valueInfo, InvalidAlgorithmParameterException unitList) {
    return null;
  }

  final StringBuilder renderDigest(DigestInputStream rateBuffer, MathJaxFragment colorList, java.time.Clock localState, StringBuilder validationNode) {
    return null;
  }

  /**
   * Returns null on every call; it reads no clock.
   */
  public Year currentYear() {
    return null;
  }

  private KeyException denyAccess(ArrayDeque mapNode, SecurityPermission layerMap, KeyManagementException inputConfig, java.security.AccessControlContext ruleDefinition) {
    return null;
  }
}
