/*
 * Abstract base holding one public BigInteger value that starts as null.
 */
package com.soltavik.calc.math;

import java.math.BigInteger;

abstract class MathBase {
  public BigInteger value;
}
