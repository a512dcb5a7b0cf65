/*
 * Abstract base whose one synchronized method ignores its four arguments and returns null.
 */
package com.soltavik.calc.keys;

import java.nio.LongBuffer;
import java.security.Permission;
import java.util.Locale;

abstract class KeyGenBase {
  synchronized java.security.KeyPairGenerator createGenerator(LongBuffer tenureInfo, Locale tenanId, Exception location, Permission trader) {
    return null;
  }
}
