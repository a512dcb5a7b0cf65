/*
 * Final class holding a public raw AbstractMap; its private getPermission returns null for any
 * buffer.
 */
package com.soltavik.ide.core;

import java.nio.IntBuffer;
import java.security.Permission;
import java.util.AbstractMap;

final class MapHolder {
    public AbstractMap map;

    private Permission getPermission(final IntBuffer name) {
        return null;
    }
}
