/*
 * Final package-private class holding an Integer identifier, a static raw Iterable and a transient
 * field; its static create method and createRandom each return null without using their arguments.
 */
package app.camera.internal;

import app.units.ConstantsFragment;

import java.security.InvalidParameterException;
import java.security.Permission;
import java.security.Provider;
import java.security.SecureRandom;

final class Token {
    private Integer identifier;
    static Iterable items;
    transient ThreadDeath marker;

    static InvalidParameterException create(Permission permission, Number number, InstantiationError error) {
        return null;
    }

    protected SecureRandom createRandom(ClassCircularityError error, ConstantsFragment fragment, Provider provider) {
        return null;
    }
}
