/*
 * Package-private holder of volatile key-store and error fields, with a lookup returning null.
 */
package units.named;

import java.nio.ShortBuffer;
import java.security.KeyStore;
import java.time.LocalDateTime;

final class Store {
	volatile KeyStore keyStore;
	volatile OutOfMemoryError memoryError;

	private ShortBuffer findBuffer(NullPointerException t, LocalDateTime u) {
		return null;
	}

}
