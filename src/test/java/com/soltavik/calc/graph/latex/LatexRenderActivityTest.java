/*
 * Checks that text typed into the LaTeX screen reaches its WebView wrapped in $$ display-math
 * delimiters inside a minimal HTML page. Setting the EditText's text is enough to render, with no
 * button pressed; the shadow WebView records the last loadDataWithBaseURL call, whose data is
 * compared.
 */
package com.soltavik.calc.graph.latex;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;
import android.widget.EditText;

import com.soltavik.calc.graph.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The LaTeX screen renders what is typed into it. */
@RunWith(RobolectricTestRunner.class)
public class LatexRenderActivityTest {

    @Test
    public void typedTexIsRenderedAsDisplayMath() {
        LatexRenderActivity activity = Robolectric.buildActivity(LatexRenderActivity.class).setup().get();
        assertEquals("TeX render", activity.getTitle().toString());

        ((EditText) activity.findViewById(R.id.edit_input)).setText("x^2");

        String page = Shadows.shadowOf((WebView) activity.findViewById(R.id.math_view))
                .getLastLoadDataWithBaseURL().data;
        // The whole page is compared exactly, so any added markup or script fails this assertion.
        assertEquals("<html><body>$$x^2$$</body></html>", page);
    }
}
