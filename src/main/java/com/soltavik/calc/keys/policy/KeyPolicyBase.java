/*
 * Abstract base with three object fields and three methods, two static, that each return null, so
 * emptyBuffer yields no buffer at all.
 */
package com.soltavik.calc.keys.policy;

import java.nio.Buffer;
import java.nio.LongBuffer;

abstract class KeyPolicyBase {
  protected System sink;
  private ThreadDeath deathMark;
  private OutOfMemoryError memoryFault;

  static LongBuffer emptyBuffer() {
    return null;
  }

  static java.security.BasicPermission basicPermission(Buffer position, Number mark) {
    return null;
  }

  public Package packageOf(Long limit) {
    return null;
  }
}
