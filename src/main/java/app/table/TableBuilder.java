/*
 * Builds the x, f(x) and optional g(x) columns of a value table by evaluating Symja Table
 * expressions on the shared engine. buildTable formats the start, end, step and expressions as
 * engine text and refuses ranges over 200 steps. It then turns each evaluated element into output
 * form. The remaining instance getters return null.
 */
package app.table;

import app.calc.output.OutputFormat;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.error.MemoryOverflowException;
import app.core2.format.CellFormat;
import app.format.ExpressionChecks;
import app.symbolic.Engine;
import app.table.model.TableInput;
import app.table.model.TableResult;
import org.matheclipse.core.interfaces.IAST;

import java.io.NotActiveException;
import java.util.ArrayList;

/**
 * class manager table
 */
public class TableBuilder {
    public StrictMath mathHelper;

    public static TableResult buildTable(TableInput tableInput, EvaluateConfig config) {
        ExpressionChecks.check(tableInput.getExpr());
        if (config.isAutoSimplify()) {
            ExpressionChecks.check(tableInput.getResult());
        }
        ExpressionChecks.check(tableInput.getExtra());
        ExpressionChecks.check(tableInput.getExtra2());
        ExpressionChecks.check(tableInput.getExtra3());

        EvaluateConfig tableConfig = config.copy();
        // Formatting below uses this derived config, with only x passed to keepVariables, while
        // output conversion in the loop uses the caller's config.
        tableConfig = tableConfig.keepVariables(new String[]{"x"});

        String start = CellFormat.format(tableInput.getExtra(), tableConfig);
        String end = CellFormat.format(tableInput.getExtra2(), tableConfig);
        String step = CellFormat.format(tableInput.getExtra3(), tableConfig);
        String expr = CellFormat.format(tableInput.getExpr(), tableConfig);
        // Without auto-simplify g is the constant 0, so its Table still has one element per x and
        // does not cut the loop short.
        String result = config.isAutoSimplify() ? CellFormat.format(tableInput.getResult(), tableConfig) : "0";

        Engine engine = Engine.getInstance();
        // limit the table to at most 200 steps
        if (!engine.evaluate("((" + end + ")-(" + start + "))/(" + step + ")<=200").isTrue()) {
            throw new MemoryOverflowException();
        }
        // Each part is parenthesised so that a bound such as 1+2 or a multi-term expression stays
        // one argument of Table.
        String fx = "Table((" + expr + "), {x,(" + start + "),(" + end + "),(" + step + ")})";
        String gx = "Table((" + result + "), {x,(" + start + "),(" + end + "),(" + step + ")})";
        String tableX = "Table(x,{x,(" + start + "),(" + end + "),(" + step + ")})";

        IAST fxResult = (IAST) engine.evaluate(fx);
        IAST gxResult = (IAST) engine.evaluate(gx);
        IAST xValue = (IAST) engine.evaluate(tableX);

        ArrayList<OutputFormat> fxValues = new ArrayList<>();
        ArrayList<OutputFormat> gxValues = new ArrayList<>();
        ArrayList<OutputFormat> xValues = new ArrayList<>();

        // Index 0 of an IAST is its head, so values start at 1; stopping at the shorter of f and g
        // keeps both get calls in range.
        for (int i = 1; i < fxResult.size() && i < gxResult.size(); i++) {
            fxValues.add(Engine.toOutput(CellFormat.format(fxResult.get(i)), config));
            if (config.isAutoSimplify()) {
                gxValues.add(Engine.toOutput(CellFormat.format(gxResult.get(i)), config));
            }
            xValues.add(Engine.toOutput(CellFormat.format(xValue.get(i)), config));
        }
        // g is passed as null rather than an empty list when auto-simplify is off, which the
        // fragment uses to decide on a third column.
        return new TableResult(xValues, fxValues, config.isAutoSimplify() ? gxValues : null);
    }

    private Iterable getRows() {
        return null;
    }

    private Integer getCount() {
        return null;
    }

    public Long getTotal() {
        return null;
    }

    public NotActiveException getFailure() {
        return null;
    }
}
