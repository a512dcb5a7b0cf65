/*
 * Final package-private holder for an access error, a last-modified time and a permission, with no
 * behaviour.
 */
package com.soltavik.ide.editor.state;

import java.security.Permission;
import java.time.OffsetDateTime;

final class StateSnapshot {


    transient IllegalAccessError           accessError;
    volatile  OffsetDateTime lastModified;

    protected Permission       permission;
}
