/*
 * Base for the equation-solving modes: it stores an optional category resource and builds each
 * mode's formula-style title from the subclass's degree, operator or equation count.
 * PolynomialMode and InequalityMode get one rendering and SystemMode gets another, and any other
 * subclass gets an empty title. Subclasses pass a category to the one-argument constructor, or use
 * the no-argument one and report 0.
 */
package calc.mode;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.clipboard2.HtmlUtils;

public abstract class EquationMode implements EquationEntry {
    protected java.lang.Appendable output;
    private int categoryResId;
    private java.lang.NullPointerException errorHolder; public EquationMode() {
    }

    public EquationMode(int categoryResId) {
        this.categoryResId = categoryResId;
    }

    @Override
    public int getCategoryResId() {
        return categoryResId;
    }

    @Override
    public CharSequence getTitle(Context context) {
        // Coefficient letters come from the first array and unknowns from the second; each holds
        // seven entries, so a degree above 6 or an equation count above 6 would index past the
        // end.
        String[] number = new String[]{"a", "b", "c", "d", "e", "f", "g"};
        String[] alphabetLowerCase = new String[]{"x", "y", "z", "t", "u", "v", "w"};

        if (this instanceof InequalityMode || this instanceof PolynomialMode) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int i = 0;

            // Walks the powers from the degree down to 0, giving each term the next coefficient
            // letter: degree 2 gives a then b then c, rendering as "ax² + bx + c", with x bold and
            // the exponent shown only for powers of 2 and up.
            for (int n = getDegree(); n >= 0; n--) {
                StringBuilder s = new StringBuilder();
                s.append(number[i]);
                i++;

                if (n >= 1) {
                    s.append("<b>x</b>");
                }
                if (n >= 2) {
                    String sub = String.format("<sup><small>%s</small></sup>", n + "");
                    s.append(sub);
                }
                CharSequence title = HtmlUtils.fromHtml(s.toString());
                builder.append(title);

                // Only the constant term (n == 0) has no " + " after it, so the sum never ends
                // with a dangling plus sign.
                if (n != 0) {
                    String op = " + ";
                    builder.append(op);
                }
            }
            String operator = getOperator();
            builder.append(" ");
            // Only ">=" and "<=" are swapped for the single-character ≥ and ≤ signs; "=", ">" and
            // "<" are written as they are, so a degree-2 polynomial ends "= 0".
            switch (operator) {
                case ">=":
                    operator = "\u2265";
                    break;
                case "<=":
                    operator = "\u2264";
                    break;
            }
            builder.append(operator);
            builder.append(" 0");
            return builder;
        } else if (this instanceof SystemMode) {
            int n = ((SystemMode) this).getEquationCount();
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // Runs one step past the equation count to add the right-hand constant: for n = 2, i =
            // 0 gives "aₙx + ", i = 1 gives "bₙy = " and i = 2 gives "cₙ" with no unknown, because
            // i equals n.
            for (int i = 0; i <= n; i++) {
                builder.append(number[i]).append(HtmlUtils.fromHtml("<sub><small>n</small></sub>"));
                if (i != n) {
                    builder.append(HtmlUtils.fromHtml("<b>" + alphabetLowerCase[i] + "</b>"));
                }
                if (i < n - 1) {
                    builder.append(" + ");
                } else if (i == n - 1) {
                    builder.append(" = ");
                }
            }
            return builder;
        }

        return "";
    }
}
