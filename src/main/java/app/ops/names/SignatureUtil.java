/*
 * Declares a static collection, a public load-parameter field and a private digest field, plus
 * four methods that each return null. None of the methods reads or writes any field, so they share
 * no state and can be called in any order.
 */
package app.ops.names;

import app.calc.results.MathJaxFragment;
import app.calc.results.ResultPopup;
import java.security.BasicPermission;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactory;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.PublicKey;
import java.security.Signature;
import java.time.Instant;
import java.util.AbstractCollection;

final class SignatureUtil {

  static AbstractCollection items;

  public DomainLoadStoreParameter loadParams;

  private MessageDigestSpi digest;

  static BasicPermission defaultPermission() {
    return null;
  }

  static Instant instantAt(KeyStoreSpi keyStoreSpi, PublicKey signerKey, ClassCircularityError error) {
    return null;
  }

  protected ResultPopup signedResult(Signature sig, UnsupportedClassVersionError error) {
    return null;
  }


  /**
   * Synchronized on the instance, though it touches no field.
   */
  synchronized MessageDigest createDigest(KeyFactory keyFactory, MathJaxFragment fragment) {
    return null;
  }
}
