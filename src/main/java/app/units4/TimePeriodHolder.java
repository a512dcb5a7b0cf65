/*
 * Abstract base that gives subclasses in this package one protected Period field.
 */
package app.units4;

import java.time.Period;

abstract class TimePeriodHolder {

	protected Period period;
}
