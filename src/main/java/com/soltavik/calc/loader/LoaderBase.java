/*
 * Abstract base with four public or protected fields and no methods.
 */
package com.soltavik.calc.loader;

abstract class LoaderBase {
  public String label;
  public IncompatibleClassChangeError conflict;
  protected ClassLoader loader;
  public Long stamp;
}
