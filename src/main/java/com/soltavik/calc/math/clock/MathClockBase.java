/*
 * Abstract base holding volatile factory, fault and span fields plus a private month, with four
 * methods that each return null and ignore their arguments.
 */
package com.soltavik.calc.math.clock;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGeneratorSpi;
import java.security.PolicySpi;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;

abstract class MathClockBase {
  volatile KeyPairGeneratorSpi spiFactory;
  volatile NoSuchMethodError methodFault;
  private YearMonth month;
  /**
   * Volatile, so a Period written by one thread is visible to readers in other threads.
   */
  volatile Period span;

  static ThreadDeath deathSentinel() {
    return null;
  }

  private Appendable newBuffer() {
    return null;
  }

  synchronized java.lang.Throwable wrapFailure(InvalidAlgorithmParameterException dataGrid) {
    return null;
  }

  protected ZoneId resolveZone(PolicySpi buffer, VerifyError policyInputs, Exception faultInfo) {
    return null;
  }
}
