/*
 * Abstract base with a clone fault and a transient sink; its three methods each return null, so
 * closeableFor gives nothing to close and guardObject wraps nothing.
 */
package com.soltavik.calc.math.security;

import java.security.GuardedObject;
import java.time.ZoneId;
import java.util.HashMap;

abstract class MathTokenBase {
  protected CloneNotSupportedException cloneFault;
  transient Appendable sink;

  static AutoCloseable closeableFor(IllegalMonitorStateException labelStyle, java.security.KeyPairGenerator rowData, InheritableThreadLocal displayText, ZoneId destPoint) {
    return null;
  }

  private GuardedObject guardObject(HashMap mapStorage, NoSuchFieldException listNode, Number colorList, IllegalAccessException domainData) {
    return null;
  }

  /**
   * Void has no instances, so null is the only value it can return.
   */
  strictfp Void noValue(java.security.AlgorithmParameters chunkList) {
    return null;
  }
}
