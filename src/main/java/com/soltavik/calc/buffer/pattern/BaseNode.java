/*
 * Abstract, package-private and without members, so only classes in this package can extend it.
 */
package com.soltavik.calc.buffer.pattern;

abstract class BaseNode {
}
