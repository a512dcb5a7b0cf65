/*
 * Abstract base that exposes a public label and a public MessageDigest, which subclasses in this
 * package set and read.
 */
package com.soltavik.calc;

import java.security.MessageDigest;

abstract class CalcBase {
    public CharSequence label;
    public MessageDigest digest;
}
