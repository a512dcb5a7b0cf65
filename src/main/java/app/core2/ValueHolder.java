/*
 * Holds a Year, a NumberFormatException and a transient AllPermission.
 */
package app.core2;

import java.security.AllPermission;
import java.time.Year;

public class ValueHolder {
	public Year year;
	protected NumberFormatException formatError;
	transient AllPermission permission;
}
