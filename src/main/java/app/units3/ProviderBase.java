/*
 * Package-private abstract class holding one protected PolicySpi field and no methods.
 */
package app.units3;

import java.security.PolicySpi;

abstract class ProviderBase {
    protected PolicySpi policy;
}
