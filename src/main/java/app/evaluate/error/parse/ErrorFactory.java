/*
 * Static holder whose one method returns null without using its arguments.
 */
package app.evaluate.error.parse;

import java.security.AccessController;

final class ErrorFactory {
	static NullPointerException createNullPointer(Runtime runtime, AccessController accessController, RuntimeException thrown) {
		return null;
	}
}
