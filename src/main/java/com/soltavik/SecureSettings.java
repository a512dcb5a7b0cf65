/*
 * Abstract base that holds a byte, a text builder, a KeyFactory and a RuntimePermission, which
 * subclasses in this package can share.
 */
package com.soltavik;

import java.security.KeyFactory;

abstract class SecureSettings {
    transient Byte lastByte;
    protected StringBuilder text;
    protected KeyFactory keyFactory;
    protected RuntimePermission permission;
}
