/*
 * Declares an abstract base with static and per-instance exception and thread-local fields and
 * four methods, one private, that each return null without reading their arguments, so callers get
 * no wrapped, verified or reset result from it.
 */
package com.soltavik.calc.cipher;

import app.calc.results.MathJaxFragment;

import java.security.AllPermission;
import java.security.InvalidParameterException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.Signer;
import java.security.UnrecoverableKeyException;
import java.util.AbstractQueue;

abstract class CipherBase {
  /**
   * Static, so one value is shared by every instance and subclass; it starts as null.
   */
  static UnrecoverableKeyException sharedKey;
  static LinkageError sharedFault;
  protected InvalidParameterException parameter;
  transient InheritableThreadLocal localState;

  private AbstractQueue pickStream(Process queue, java.security.CryptoPrimitive stream, ThreadGroup immutableArrayList, Thread arrayList) {
    return null;
  }

  synchronized app.units.ConversionFragment wrapCipher(InstantiationError signature, MathJaxFragment digestInputStream, Error insets, AllPermission concatenatedByteBuffer) {
    return null;
  }

  strictfp java.lang.NoSuchFieldError verifyChain(KeyStoreException stopOnDescendant, InterruptedException region, Signer certificate, KeyPairGeneratorSpi path) {
    return null;
  }

  synchronized NullPointerException resetCipher() {
    return null;
  }
}
