/*
 * Runs the photo flow against a local recognition server. Before each test the client's static
 * server URL is pointed at that server, and a blank 800 × 600 JPEG is handed to CameraView as the
 * next picture. The results helper starts capture from the main screen, shoots, opens the result
 * activity from the intent the capture screen starts, and waits for its progress bar to hide.
 * texts flattens a view tree into text joined by |, and the assertions match against that. The
 * error test reuses one capture screen: first before any answer is set, then with a low-confidence
 * answer, then with the server stopped.
 */
package com.soltavik.calc.graph.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.calc.mathpix.MathpixClient;
import app.core2.format.CellFormat;

import com.google.android.cameraview.CameraView;
import com.mathpix.RecognitionServer;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.main.ModeScreen;
import com.soltavik.calc.graph.view.display.BaseDisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** A picture of a formula is recognised and its results listed; the pick goes to the display. */
@RunWith(RobolectricTestRunner.class)
public class PhotoMathActivityTest {
    private RecognitionServer server;

    @Before
    public void pointClientAtServer() throws Exception {
        server = new RecognitionServer();
        // serverUrl is static, so it is set back to null after each test.
        MathpixClient.serverUrl = server.getUrl();
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The image is blank; what gets recognised comes from the answer prepared on the server,
        // not from the picture.
        CameraView.handPicture(jpeg.toByteArray());
    }

    @After
    public void stopServer() throws Exception {
        MathpixClient.serverUrl = null;
        server.stop();
    }

    private static void shoot(Activity capture) throws InterruptedException {
        View shutter = capture.findViewById(R.id.btn_capture);
        // A down and up pair at (5, 5) forms a tap on the shutter.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            shutter.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
        }
        // the picture arrives after the click; recognising it shows the progress until the answer
        ShadowLooper.idleMainLooper();
        // Waits at most 1500 × 20 ms, about 30 seconds, for the capture screen's progress bar to
        // hide.
        for (int i = 0; i < 1500 && capture.findViewById(R.id.progress_bar).getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Every TextView adds its text and a |, even when that text is empty, which is where the
        // || runs in the assertions come from.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof BaseDisplayView) out.append(CellFormat.toPlainString(((BaseDisplayView) view).getExpression())).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private ModeScreen screen;
    private PhotoMathActivity capture;
    private Intent captureIntent;
    private Intent resultIntent;

    /** From the main screen: the picture is taken, recognised as the formula, and its results listed. */
    private RecyclerView results(String latex, String formula) throws Exception {
        // Confidence 0.98 is accepted here while 0.3 in the error test is rejected, so the cut-off
        // lies between the two.
        server.recognise(latex, 0.98, formula);
        screen = new ModeScreen();
        // Started through the main activity so that the capture result can later be routed back to
        // it with receiveResult.
        screen.activity.startActivityForResult(new Intent(screen.activity, PhotoMathActivity.class), 7);
        captureIntent = Shadows.shadowOf(screen.activity).getNextStartedActivity();
        capture = Robolectric.buildActivity(PhotoMathActivity.class, captureIntent).setup().get();
        shoot(capture);
        resultIntent = Shadows.shadowOf(capture).getNextStartedActivity();
        assertNotNull(resultIntent);
        PhotoMathResultActivity results = Robolectric.buildActivity(PhotoMathResultActivity.class, resultIntent).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view);
        for (int i = 0; i < 1500 && results.findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The list is forced to 1000 × 8000 so its result rows are bound before texts reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list;
    }

    @Test
    public void recognisedPictureListsResultsAndGoesToTheDisplay() throws Exception {
        RecyclerView list = results("2+3 \\times 4", "2+3*4");
        PhotoMathResultActivity results = (PhotoMathResultActivity) list.getContext();
        assertEquals("Recognised expression|D|Symbolic|2+3×4|", texts(results.findViewById(R.id.container_scan_result)));
        // the value (in the polar form the package check sets) and its other forms
        String forms = texts(list);
        assertTrue(forms, forms.startsWith("Result|14∠0||"));
        // 2+3×4 evaluates to 14, whose prime factorization is 2×7 and whose Roman numeral is XIV.
        assertTrue(forms, forms.contains("|Prime factorization|2×7||Roman numerals|XIV||Divisors|"));
        // a list form draws its elements
        String divisors = ModeScreen.drawnText(row(list, "Divisors").findViewById(R.id.display_input));
        // The divisors of 14 are 1, 2, 7 and 14, drawn back to back, each allowed an optional .0
        // suffix.
        assertTrue(divisors, divisors.matches("1(\\.0)?2(\\.0)?7(\\.0)?14(\\.0)?"));

        results.findViewById(R.id.btn_edit).performClick();
        // Results are passed back by hand: from the result screen to capture, which then finishes,
        // and from capture to the main screen, which puts the formula on its display.
        Shadows.shadowOf(capture).receiveResult(resultIntent, Shadows.shadowOf(results).getResultCode(), Shadows.shadowOf(results).getResultIntent());
        assertTrue(capture.isFinishing());
        Shadows.shadowOf(screen.activity).receiveResult(captureIntent, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("2+3×4", screen.text(R.id.display_input));
    }

    @Test
    public void equationWithoutSolutionListsNoVariable() throws Exception {
        String forms = texts(results("x+1=x", "x+1==x"));
        // x+1=x has no solution, so the result reads False, and no lower-case false appears
        // anywhere in the list.
        assertTrue(forms, forms.startsWith("Result|False|"));
        assertFalse(forms, forms.contains("false"));
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(title + "|")) return list.getChildAt(i);
        }
        // Fails the test when no child's text starts with the title followed by |.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void lowConfidenceNothingFoundAndNoServerShowTheirMessages() throws Exception {
        // Built without an intent, unlike in results, since only this screen's toasts and views
        // are checked.
        PhotoMathActivity capture = Robolectric.buildActivity(PhotoMathActivity.class).setup().get();
        // nothing handed to the server: it answers image_no_content
        shoot(capture);
        assertEquals(capture.getString(R.string.no_content_found), ShadowToast.getTextOfLatestToast());

        server.recognise("2+3 \\times 4", 0.3, "2+3*4");
        // Toasts are reset so the next assertion cannot match the earlier message.
        ShadowToast.reset();
        shoot(capture);
        assertEquals(capture.getString(R.string.mathpix_api_error_message), ShadowToast.getTextOfLatestToast());
        // A low-confidence answer opens no result screen.
        assertNull(Shadows.shadowOf(capture).getNextStartedActivity());
        assertEquals(View.GONE, capture.findViewById(R.id.disconnected_image_view).getVisibility());

        // With the server stopped, the next shot shows the expired message and makes the
        // disconnected image visible.
        server.stop();
        shoot(capture);
        assertEquals(capture.getString(R.string.mathpix_api_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, capture.findViewById(R.id.disconnected_image_view).getVisibility());
    }
}
