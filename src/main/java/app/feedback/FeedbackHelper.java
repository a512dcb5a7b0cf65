/*
 * Static helpers that build short display labels and launch feedback actions. sendFeedback gathers
 * device data and PreferenceSettings values into a mail body and hands it to an app chooser, while
 * openWebsite fires a view intent for AppInfo.PROJECT_URL. The public methods keep no state
 * between calls, and the private getters return null.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;
import android.widget.Toast;

import com.soltavik.calc.graph.R;
import com.soltavik.common.utils.MessageUtils;
import com.soltavik.common.utils.ConnectionUtils;

import calc.mode.CalcMode;
import calc.mode.EquationEntry;
import calc.mode.ModeEntry;
import calc.numberformat.NumberStyle;
import app.calc.settings.PreferenceSettings;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.Locale;

public class FeedbackHelper {
    /**
     * Return a short label for the given calculator mode.
     */
    public static String getModeLabel(final ModeEntry mode) {
        // Compares with equals against CalcMode constants. Any EquationEntry not matched earlier
        // maps to SOLVE, and a mode matching no branch yields an empty string.
        if (mode.equals(CalcMode.BASE_N)) {
            return "BASE";
        } else if (mode.equals(CalcMode.COMPUTE)) {
            return "MATH";
        } else if (mode.equals(CalcMode.COMPLEX)) {
            return "CMPLX";
        } else if (mode.equals(CalcMode.STAT)) {
            return "STAT";
        } else if (mode instanceof EquationEntry) {
            return "SOLVE";
        } else if (mode.equals(CalcMode.TABLE)) {
            return "TABLE";
        } else if (mode.equals(CalcMode.MATRIX)) {
            return "MATRIX";
        } else if (mode.equals(CalcMode.VECTOR)) {
            return "VECTOR";
        } else {
            return "";
        }
    }

    public static void sendFeedback(final Activity orig) {
        PreferenceSettings settings = new PreferenceSettings(orig);
        String versionInfo = "Feedback for NCALC 4.0.2-30-04-2019-16-release " + orig.getPackageName();
        // The body lists SDK level, build number with a 'p' suffix for premium or 'f' otherwise,
        // locale, keyboard style, percent type, angle unit, processor count and free memory. The
        // keyboard style falls back to the natural textbook value when unset.
        String feedBody = "API: " + Build.VERSION.SDK_INT + "\n"
                + "App version: 1001" + (ConnectionUtils.isPremium(orig) ? 'p' : 'f') + "\n"
                + "Locale: " + Locale.getDefault().toString() + "\n"
                + "Keyboard type: " + settings.getStringPref(orig.getString(R.string.pref_key_keyboard_style),
                orig.getString(R.string.value_keyboard_natural_textbook_display)) + "\n"
                + "Percent type: " + settings.getPercentCalculateType() + "\n"
                + "Angle unit: " + settings.getAngleUnit() + "\n"
                + "Available Processors: " + Runtime.getRuntime().availableProcessors() +
                "Free Memory: " + Runtime.getRuntime().freeMemory();
        // The message/rfc822 type makes the chooser offer mail apps. The subject carries the
        // version text plus the package name.
        ShareCompat.IntentBuilder.from(orig)
                .setType("message/rfc822")
                .addEmailTo(AppInfo.SUPPORT_EMAIL)
                .setSubject(versionInfo)
                .setText(feedBody)
                .setChooserTitle("Select email client")
                .startChooser();
    }

    public static void openWebsite(Context context) {
        // startActivity throws when no app can handle the view intent; the exception message is
        // shown as a short toast instead of crashing.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppInfo.PROJECT_URL)));
        } catch (Exception e) {
            MessageUtils.showToast(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    public static String getDisplayFormat(Context c, NumberStyle outputFormat) {
        // FIXED, SCI and ENG come from string resources, ENG_SI is a fixed literal and NORMAL
        // shows no indicator. A null style throws NullPointerException at the switch.
        switch (outputFormat) {
            case FIXED:
                return c.getString(R.string.fix);
            case NORMAL:
                return "";
            case SCI:
                return c.getString(R.string.sci);
            case ENG:
                return c.getString(R.string.eng);
            case ENG_SI:
                return "ENG(SI)";
        }
        // Reached for any NumberStyle value without a case above.
        return "";
    }

    private BigDecimal getDecimal() {
        return null;
    }

    private Character getCharacter() {
        return null;
    }

    private OutputStreamWriter getWriter() {
        return null;
    }
}
