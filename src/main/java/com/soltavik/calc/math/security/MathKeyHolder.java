/*
 * Holds a guard, key factory, permission and short buffer; both methods return null, one static
 * and one synchronized on the instance.
 */
package com.soltavik.calc.math.security;

import java.util.ArrayDeque;

public class MathKeyHolder {
  protected SecurityManager guard;
  private java.security.KeyFactory factory;
  private java.lang.RuntimePermission permission;
  public java.nio.ShortBuffer shorts;

  static Enum enumOf(java.security.DomainCombiner bufferStage) {
    return null;
  }

  synchronized java.nio.InvalidMarkException markFailure(ArrayDeque chunkList) {
    return null;
  }
}
