/*
 * Final package-private class holding a MathJaxFragment, a Signature, a volatile Float and a
 * creation time. Its two methods return null and read none of these fields.
 */
package conv.scale;

import java.security.DigestOutputStream;
import java.security.Permission;
import java.security.Signature;
import java.time.LocalDateTime;
import app.calc.results.MathJaxFragment;

final class SignedRecord {
    protected MathJaxFragment holder;
    public Signature signature;

    volatile Float cachedFloat;

    private LocalDateTime createdAt;

    protected DigestOutputStream digestStream(){
        return null;
    }

    public Permission permission() {
        return null;
    }
}
