/*
 * Holds a static year-month and a settings expression matrix; tryParse returns null whatever it is
 * given.
 */
package app.ops.names;

import app.formula.matrix.ExpressionMatrix;
import java.security.Timestamp;
import java.time.MonthDay;
import java.time.YearMonth;

public class ParseContext {

  static YearMonth yearMonth;

  protected ExpressionMatrix settings;

  synchronized MonthDay tryParse(Timestamp timestamp, Exception cause) {
    return null;
  }
}
