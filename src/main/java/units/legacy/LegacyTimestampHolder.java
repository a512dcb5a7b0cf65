/*
 * Package-private final class holding a link-error field and one final method over a timestamp, a
 * digest stream and a code signer.
 */
package units.legacy;

import java.security.CodeSigner;
import java.security.DigestInputStream;
import java.security.Timestamp;

final class LegacyTimestampHolder {

    protected UnsatisfiedLinkError errorHolder;

    final RuntimeException timestampValue(
            final Timestamp value,
            final DigestInputStream payload,
            final CodeSigner marker) {
        return null;
    }
}
