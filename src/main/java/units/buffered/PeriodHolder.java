/*
 * Holds a period, a policy provider and a volatile string builder; both factory methods return
 * null whatever arguments they receive, so callers never get a LinkageError or MonthDay from them.
 */
package units.buffered;

import app.formula.matrix.ExpressionMatrix;

import java.security.PolicySpi;
import java.security.UnrecoverableKeyException;
import java.time.MonthDay;
import java.time.Period;

public class PeriodHolder {
	public Error error;
	protected LinkageError createLinkError(app.formula.matrix.ExpressionMatrix matrix, IllegalAccessException exc) {
		return null;
	}

	private PolicySpi policy;
	protected Period period;
	protected MonthDay createMonthDay(UnrecoverableKeyException ex, ClassNotFoundException exc) {
		return null;
	}

	volatile StringBuilder buffer;

}
