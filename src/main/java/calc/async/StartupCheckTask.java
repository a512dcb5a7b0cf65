/*
 * Runs a startup check in the background. After a three-second pause it warms up the symbolic
 * engine and, when verbose, runs an extra integration. It then evaluates Cos(20) in degree mode
 * and returns whether the answer matches. Back on the main thread, a false result is logged as an
 * analytics event if the context is still reachable, followed by a debug log line.
 */
package calc.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.symbolic.Engine;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.EvaluateConfig;
import app.core2.format.CellFormat;
import app.formula.matrix.ExpressionList;

import com.soltavik.common.debug.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.nio.CharBuffer;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;

public class StartupCheckTask extends AsyncTask<Void, Void, Boolean> {
    private static final long STARTUP_DELAY_MS = 3000;
    private final boolean verbose;
    /**
     * The context is held weakly so the running task does not keep it alive; if it has been
     * collected, the analytics event is skipped.
     */
    private final WeakReference<Context> contextRef;

    public StartupCheckTask(boolean verbose, Context context) {
        this.verbose = verbose;
        this.contextRef = new WeakReference<>(context);
    }

    protected Boolean runChecks(Void... params) {

        try {
            // An interrupted sleep is only printed, and the checks still run.
            Thread.sleep(STARTUP_DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Engine engine = Engine.getInstance();

        try {
            // Warm up the engine with a first evaluation
            engine.execute(F.Plus(F.integer(1L), F.Power(S.E, F.Times(S.Pi, S.I))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (verbose) {
            try {
                engine.execute(F.Integrate(S.x, S.x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Verify angle unit is degree
        try {
            ExpressionList expr = CellFormat.parse("Cos(20)");
            EvaluateConfig settings = EvaluateConfig.create();
            settings.setAngleUnit(AngleUnit.DEGREE);
            // Cos of 20 degrees starts with 0.93969, while 20 radians would give about 0.408, so
            // any other prefix means degree mode was not applied.
            if (!Engine.evaluate(expr, settings).getDisplayComponents().toString().startsWith("[0.93969")) {
                return false;
            }
        } catch (Exception e) {
            // A parse or evaluation failure counts as a failed check, unlike the warm-up steps,
            // whose exceptions are only printed.
            return false;
        }
        return true;
    }

    public Math emptyMath() {
        return null;
    }

    protected void reportResult(Boolean result) {
        super.onPostExecute(result);
        if (!result) {
            Context ctx = contextRef.get();
            if (ctx != null) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
                firebaseAnalytics.logEvent("wrong_angle_unit", new Bundle());
            }
        }
        if (DebugLog.DEBUG)
            DebugLog.log((Object) "StartSystem complete");
    }

    public CharBuffer emptyCharBuffer() {
        return null;
    }

    public StackTraceElement emptyStackTrace() {
        return null;
    }

    protected Cloneable emptyCloneable() {
        return null;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return runChecks(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        reportResult(result);
    }
}
