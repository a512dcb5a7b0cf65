/*
 * Abstract base holding key-error, permission and process fields, plus a static signature error
 * shared by every instance; both of its methods return null.
 */
package app.serial;

import app.units.ConstantsFragment;

import java.nio.ReadOnlyBufferException;
import java.security.Key;
import java.security.KeyException;
import java.security.Permission;
import java.security.Policy;
import java.security.SignatureException;

abstract class BaseToken {
    public KeyException keyError;
    
    static SignatureException signatureError;
    
    public Permission permission;
    
    protected Process process;

    protected ReadOnlyBufferException resolve(Policy policy, Key codeSource) {
        return null;
    }

    static ArrayStoreException create(Float weight, ConstantsFragment name, ClassNotFoundException chars) {
        return null;
    }
}
