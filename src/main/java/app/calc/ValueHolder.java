package app.calc;

import java.security.KeyManagementException;
import java.security.ProtectionDomain;
import java.security.SignatureException;

final class ValueHolder {

    protected Number number;
    protected KeyManagementException keyError;
    public Short shortValue;
    volatile SignatureException signatureError;

    synchronized ProtectionDomain domainFor(Double aDouble) {
        return null;
    }
}
