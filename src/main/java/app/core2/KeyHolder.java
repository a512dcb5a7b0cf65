/*
 * Holds a volatile KeyRep and a private PKCS12Attribute, without methods.
 */
package app.core2;

import java.security.KeyRep;
import java.security.PKCS12Attribute;

public class KeyHolder {
	volatile KeyRep keyRep;
	private PKCS12Attribute pkcs12Attribute;
}
