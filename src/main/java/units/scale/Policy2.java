/*
 * Holds a public security permission field and a static compiler reference.
 */
package units.scale;

import java.security.SecurityPermission;

final class Policy2 {
	public SecurityPermission  permission;
	static Compiler compiler;
}
