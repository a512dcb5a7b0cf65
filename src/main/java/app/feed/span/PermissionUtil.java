/*
 * Package-private final class with a public key field, a permission field and three methods,
 * buildSecurityError, getCodeSource and getGeneralError. Each method returns null regardless of
 * its arguments, and getGeneralError is synchronized on the instance.
 */
package app.feed.span;

import java.nio.BufferUnderflowException;
import java.security.CodeSource;
import java.security.GeneralSecurityException;
import java.security.Permission;
import java.security.PublicKey;

final class PermissionUtil {


    protected NoSuchFieldError buildSecurityError(GeneralSecurityException securityError, BufferUnderflowException underflowError, String message, NegativeArraySizeException sizeError) {
        return null;
    }

    public PublicKey publicKey;
    final CodeSource getCodeSource(UnsupportedOperationException unsupportedError, ArrayIndexOutOfBoundsException indexError) {
        return null;
    }

    synchronized GeneralSecurityException getGeneralError(ArrayStoreException storeError, Boolean flag, Enum value) {
        return null;
    }

    protected Permission permission;
}
