/*
 * Robolectric tests of the detailed results list, plus the results() helper that the equation
 * tests reuse. results launches the result screen from a fresh mode screen with the parsed
 * expression. It then builds the started activity, waits until its progress bar is no longer
 * visible, lays out the list and flattens it with texts. texts walks the view tree depth first,
 * writing each TextView's text, or each BaseDisplayView's token symbols, followed by |, so the
 * results read as title|value| in screen order.
 */
package polynomial;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core2.format.CellFormat;
import app.editor.token.Token;

import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.photo.PhotoMathResultActivity;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The detailed results of an expression, as the result screen the photo scan opens lists them
 * (PhotoMathResultActivity.launch from the main screen, CalcTask picking PolynomialTasks).
 */
@RunWith(RobolectricTestRunner.class)
public class PolynomialTasksTest {

    /** Titles and drawn values of the listed results, each followed by |. */
    public static String results(String expression) throws InterruptedException {
        ModeScreen screen = new ModeScreen();
        PhotoMathResultActivity.launch(screen.activity, CellFormat.parse(expression), 1);
        Intent intent = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        PhotoMathResultActivity results = Robolectric.buildActivity(PhotoMathResultActivity.class, intent).setup().get();
        // Waits up to 500 rounds of 20 ms. If the bar is still visible after that, the list is
        // read as it stands.
        for (int i = 0; i < 500 && results.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = results.findViewById(R.id.recycler_view);
        // Laid out 20000 pixels tall so that every result row is bound, not only the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return texts(list);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof BaseDisplayView) {
            // A display view holds tokens rather than text. Their symbols are joined with no
            // separator, followed by a single |.
            for (Token token : ((BaseDisplayView) view).getExpression()) {
                out.append(token.getSymbol());
            }
            out.append('|');
        }
        if (view instanceof ViewGroup) {
            // Children are walked in index order, so nested rows come out in the order they are
            // laid out.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void cubicListsDiscriminantDerivativeIntegralAndItsExtrema() throws Exception {
        // CalcTask's package check sets decimal polar output here: -2 shows as 2∠π
        String results = results("x^3-3*x");
        // For x^3+px+q the discriminant is -4p^3-27q^2. With p=-3 and q=0 that is -4·(-27) = 108.
        assertTrue(results, results.contains("|Discriminant with respect to x|108"));
        assertTrue(results, results.contains("|Derivative with respect to x|Derivative(x^3-3×x,x)=|-3+3×x^2|"));
        assertTrue(results, results.contains("|Indefinite integral with respect to x|"));
        // The derivative -3+3x^2 is zero at x=±1. The value at -1 is 2 (a maximum) and the value
        // at 1 is -2 (a minimum), which the polar output shows as 2∠π.
        assertTrue(results, results.endsWith("|Local maximum at x=-1|2∠0||Local minimum at x=1|2∠3.14159265359||"));
    }

    @Test
    public void aFlatPointIsNoExtremum() throws Exception {
        String results = results("x^3+1");
        // 3x^2 is zero only at 0, where its sign does not change, so no Local entry is listed.
        assertTrue(results, results.contains("|Derivative with respect to x|") && !results.contains("Local"));
    }
}
