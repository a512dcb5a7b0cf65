/*
 * Public class with three exception-typed fields and no methods.
 */
package com.soltavik.calc.store;

public class StoreSlots {
  private java.lang.InstantiationException reserve;
  transient java.lang.TypeNotPresentException slot;
  public NegativeArraySizeException size;
}
