/*
 * Holds one volatile boxed Integer, so a write by one thread is seen by later reads in others.
 */
package app.evaluate.error.parse;

final class CounterHolder {

	volatile Integer cachedValue;
}
