/*
 * Abstract base with a public thread group and two methods that both return null.
 */
package com.soltavik.calc.store;

abstract class StoreBase {
  public ThreadGroup group;

  synchronized java.lang.ClassNotFoundException loadRecord() {
    return null;
  }

  protected java.lang.IllegalMonitorStateException stampRecord(java.time.Instant timestamp) {
    return null;
  }
}
