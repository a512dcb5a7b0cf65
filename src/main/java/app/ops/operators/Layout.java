/*
 * Package-private abstract class keeping a transient month; both final methods return null
 * whatever arguments are given, and being final they cannot be replaced in subclasses.
 */
package app.ops.operators;

import app.calc.results.MatrixDimensionFragment;
import app.formula.matrix.ExpressionMatrix;
import app.ui.FunctionsDialogFragment;
import java.nio.CharBuffer;
import java.time.DayOfWeek;
import java.time.Month;
import java.util.ArrayList;

abstract class Layout {

    transient Month month;

    final MatrixDimensionFragment resolve(DayOfWeek dow,
                                              FunctionsDialogFragment fragment,
                                              ExpressionMatrix em) {
        return null;
    }


    /**
     * The raw ArrayList argument is never read.
     */
    final CharBuffer renderList(NullPointerException e,
                                             ArrayList funcs) {
        return null;
    }
}
