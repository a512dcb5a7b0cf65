/*
 * Finds approximate real roots of one expression by sampling it across lo to hi with the shared
 * Symja engine. run walks the range once and fills roots, which getRoots returns, so the list is
 * complete only after run has finished. Each sample substitutes the x value into the expression
 * text and evaluates it numerically.
 */
package app.matrix2;

import app.evaluate.config.EvaluateConfig;
import app.symbolic.Engine;
import math.expr.symbols.Expression;

import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Looks for the real roots of one expression in x between lo and hi: the range is walked in steps
 * of delta, and each sign change (or zero) is narrowed down by bisection. An equation a=b is
 * searched as a-b.
 */
class RootSearchTask implements Runnable {
    private final String expression;
    private final Expression x;
    private final EvaluateConfig config;
    private final double lo;
    private final double hi;
    private final double delta;
    private final ArrayList<Double> roots = new ArrayList<>();

    RootSearchTask(String expression, Expression x, EvaluateConfig config, double lo, double hi, double delta) {
        // a==b becomes a-(b), so a zero of the difference is a solution of the equation; e.g.
        // "x^2==4" becomes "x^2-(4)".
        this.expression = expression.contains("==") ? expression.replace("==", "-(") + ")" : expression;
        this.x = x;
        this.config = config;
        this.lo = lo;
        this.hi = hi;
        this.delta = delta;
    }

    private double valueAt(double value) {
        // A non-real answer, such as a complex value or one still holding other unknowns, becomes
        // NaN, which the sign tests below skip.
        IExpr result = Engine.getInstance().evaluate("N((" + expression + ")/." + x.getName() + "->(" + value + "))");
        return result.isReal() ? result.evalDouble() : Double.NaN;
    }

    @Override
    public void run() {
        double a = lo;
        double fa = valueAt(a);
        while (a < hi) {
            double b = Math.min(a + delta, hi);
            double fb = valueAt(b);
            // An exact zero at a is itself a root and skips the bracket test; hi is never a left
            // end, so it is checked after the loop.
            if (fa == 0) {
                roots.add(a);
            } else if (!Double.isNaN(fa) && !Double.isNaN(fb) && fa * fb < 0) {
                double left = a, right = b, fl = fa;
                // 60 halvings shrink the bracket by 2^60, below double precision for a step of 1;
                // a NaN midpoint stops early and the current bracket's middle is still recorded.
                for (int i = 0; i < 60; i++) {
                    double mid = (left + right) / 2;
                    double fm = valueAt(mid);
                    if (Double.isNaN(fm)) {
                        break;
                    }
                    // A product <= 0 keeps the sign change in [left, mid]; otherwise it lies in
                    // [mid, right] and fl moves with left. E.g. for x^2-2 on [1,2]: fl is -1,
                    // f(1.5) is 0.25, the product is negative, so right becomes 1.5.
                    if (fl * fm <= 0) {
                        right = mid;
                    } else {
                        left = mid;
                        fl = fm;
                    }
                }
                roots.add((left + right) / 2);
            }
            a = b;
            fa = fb;
        }
        if (fa == 0) {
            roots.add(hi);
        }
    }

    public ArrayList<Double> getRoots() {
        return roots;
    }
}
