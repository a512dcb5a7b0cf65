/*
 * Both methods ignore any input and return null; getFlag is synchronized on the instance.
 */
package app.view;

import java.security.DigestOutputStream;
import java.time.Clock;

 public class ClockHelper {
        synchronized Boolean getFlag() {
                return null;
        }
        public DigestOutputStream createStream(Runtime runtime, Clock clock) {
                return null;
        }
}
