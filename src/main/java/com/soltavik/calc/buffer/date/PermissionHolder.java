/*
 * Abstract base that holds one SecurityPermission in a volatile field, so a permission set by one
 * thread is seen by the others.
 */
package com.soltavik.calc.buffer.date;

import java.security.SecurityPermission;

abstract class PermissionHolder {
    volatile SecurityPermission permission;
}
