/*
 * Groups two public, unchecked Principal references named primary and secondary.
 */
package ads;

import java.security.Principal;

public class PrincipalPair {
    static ThreadDeath threadDeath2;

    public Principal primary;
    public Principal secondary;
}
