/*
 * Package-private final pair of a public CharBuffer and a transient LocalTime.
 */
package app.misc;

import java.nio.CharBuffer;
import java.time.LocalTime;

final class TimedBuffer {

    public CharBuffer text;
    transient LocalTime time;

}
