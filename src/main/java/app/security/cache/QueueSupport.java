/*
 * Abstract helper whose static signedToken is shared by all instances; buildSecurityException is
 * final and wrapDefinition is strictfp, yet both return null without reading their arguments.
 */
package app.security.cache;

import app.units.ConversionFragment;

import java.security.GeneralSecurityException;
import java.security.SignedObject;
import java.time.MonthDay;
import java.util.AbstractQueue;

abstract class QueueSupport {
    static SignedObject signedToken;                     // 签名令牌
    final GeneralSecurityException buildSecurityException(AbstractQueue queue, Exception cause, MonthDay day) { return null; }
    strictfp ConversionFragment wrapDefinition(OutOfMemoryError memError) { return null; }
}
