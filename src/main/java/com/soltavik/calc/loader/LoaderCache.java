/*
 * Final class holding one volatile error field and no methods.
 */
package com.soltavik.calc.loader;

final class LoaderCache {
  volatile UnknownError cachedFailure;
}
