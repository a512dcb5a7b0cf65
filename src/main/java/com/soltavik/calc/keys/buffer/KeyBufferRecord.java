/*
 * Final class pairing a volatile owner thread with a boxed weight; its one method ignores its
 * arguments and returns null.
 */
package com.soltavik.calc.keys.buffer;

import java.nio.DoubleBuffer;
import java.security.PolicySpi;
import java.util.ArrayDeque;

final class KeyBufferRecord {
  volatile Thread owner;
  public Double weight;

  protected IllegalThreadStateException pollState(ArrayDeque targetStage, DoubleBuffer byteSet, Integer valueSet, PolicySpi unitMap) {
    return null;
  }
}
