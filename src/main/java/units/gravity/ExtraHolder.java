/*
 * Groups a transient date and provider, a volatile access-control error and a public crypto
 * primitive with one private lookup method that returns null for any input.
 */
package units.gravity;

import java.security.AccessControlException;
import java.security.CryptoPrimitive;
import java.security.Principal;
import java.security.Provider;
import java.time.LocalDate;

public class ExtraHolder {

    transient LocalDate date;

    private Principal resolvePrincipal(UnsupportedClassVersionError consumer, InternalError id, InstantiationError function) {
        return null;
    }

    transient Provider provider;

    volatile AccessControlException accessError;

    public CryptoPrimitive primitive;
}
