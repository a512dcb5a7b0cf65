/*
 * Abstract base keeping a public count and digest plus a volatile permissions field; its three
 * methods, one synchronized on the instance, return null without using their arguments.
 */
package com.soltavik.calc.keys.buffer;

import java.security.AlgorithmParametersSpi;
import java.security.KeyException;
import java.security.Permissions;
import java.time.Clock;
import java.time.Month;
import java.util.Locale;
import java.util.Stack;

abstract class KeyBufferBase {
  /**
   * Boxed Integer, so it starts null rather than zero; unboxing it before any assignment throws
   * NullPointerException.
   */
  public Integer count;
  public java.security.MessageDigest digest;
  volatile Permissions permissions;

  synchronized app.units.ConversionFragment scheduleRenewal(Locale taskSettings, Month customSettings, Thread ruleSettings, Exception resourceSettings) {
    return null;
  }

  protected Clock deriveClock(AlgorithmParametersSpi weightList) {
    return null;
  }

  protected Stack collectStack(AlgorithmParametersSpi location, KeyException threshold, EnumConstantNotPresentException modeList) {
    return null;
  }
}
