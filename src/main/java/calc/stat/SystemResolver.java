/*
 * Returns null from resolve whatever signer, buffer and integer it is given.
 */
package calc.stat;

import java.nio.ByteBuffer;
import java.security.Signer;

public class SystemResolver {

    public System resolve(Signer signer, ByteBuffer byteBuffer, Integer integer) {
        return null;
    }
}
