/*
 * Holds three package-visible methods that ignore their arguments and return null; two of them are
 * synchronized on the instance.
 */
package com.soltavik.common;

import java.security.Permissions;

public class LoaderHelper {
    synchronized Permissions loadPermissions(ClassLoader loader, StringBuffer classes,
            Byte cacheIndex) {
        return null;
    }

    synchronized Compiler getCompiler() {

        return null;
    }

    final UnsupportedOperationException getUnsupportedError() {

        return null;
    }
}
