/*
 * Holds a static cached error, public failure and status fields and a volatile action;
 * formatMessage, synchronized on the instance, and resolveCombiner both return null without
 * reading their arguments.
 */
package com.soltavik.calc.store;

import java.security.AccessControlException;

public class StoreRecord {
  static IllegalAccessError cachedError;
  public UnknownError failure;
  public IllegalThreadStateException status;
  volatile java.security.PrivilegedExceptionAction action;

  synchronized String formatMessage(AccessControlException ace, StringBuffer policy, CharSequence url) {
    return null;
  }

  final java.security.DomainCombiner resolveCombiner(java.util.Stack contexts, java.security.AccessController controller, java.util.AbstractCollection collection) {
    return null;
  }
}
