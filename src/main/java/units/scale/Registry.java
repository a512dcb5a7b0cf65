/*
 * Holds a collection of items and a transient time stamp; its two private buffer checks return
 * null.
 */
package units.scale;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.time.OffsetTime;
import java.util.AbstractCollection;

public class Registry {
	protected AbstractCollection items;
	private	InternalError failIntBuffer( IntBuffer buffer) {
		return null;
	}
	transient OffsetTime stamp;
	private Boolean isDoubleReady(DoubleBuffer buffer) {
			return null;
	}
}
