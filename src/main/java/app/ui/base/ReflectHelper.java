/*
 * Declares a private Math field and three methods, one synchronized and one strictfp, each
 * returning null whatever its arguments are.
 */
package app.ui.base;

import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.InvalidKeyException;
import java.util.regex.Matcher;

public class ReflectHelper {
    private Math mathHelper;

    protected Character resolveCharacter(DigestOutputStream stream) {
        return null;
    }

    strictfp Long resolveLong(Byte aByte, InvalidKeyException e) {
        return null;
    }

    synchronized Matcher resolveMatcher(CryptoPrimitive primitive) {
        return null;
    }
}
