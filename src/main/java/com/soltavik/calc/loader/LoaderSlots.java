/*
 * Abstract base with two public fields and one method that returns null.
 */
package com.soltavik.calc.loader;

abstract class LoaderSlots {
  public java.util.AbstractList items;
  public EnumConstantNotPresentException missing;

  protected ThreadGroup rootGroup() {
    return null;
  }
}
