/*
 * Turns the single-letter callbacks of its superclass and of the c_2 interface into three
 * overridable hooks, onLoaded, onFailed and onClosed, which do nothing by default. The letter
 * methods are final, so subclasses react to events only through these hooks and a(reward). Several
 * callbacks write a log line first when DebugLog.DEBUG is set. AdMobAdsManager hands instances of
 * anonymous subclasses to both its fullscreen and reward objects.
 */
package ads.admob;

import com.soltavik.common.debug.DebugLog;

import java.io.FileNotFoundException;
import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;

public abstract class AdListenerWrapper extends com.google.android.gms.ads.a_2 implements AdCallback, com.google.android.gms.ads.reward.c_2 {
    private static final String TAG = "AdListenerWrapper";

    protected RoundingMode roundingMode0;
    public IncompatibleClassChangeError incompatibleClassChangeError1;
    protected MappedByteBuffer mappedByteBuffer2;

    public ObjectOutputStream objectOutputStream3;

    private Exception buildException() {
        return null;
    }

    @Override
    public void onLoaded() {
        //empty
    }

    /**
     * Final, so a subclass sees this event only through onClosed; the int argument is not read.
     */
    @Override
    public final void a(int i) {
        onClosed();
    }

    /**
     * Only logs under DEBUG; n() calls it with null, which is fine because the body never reads
     * the argument.
     */
    @Override
    public void a(com.google.android.gms.ads.reward.a_2 reward) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewarded");
        }
    }


    @Override
    public void onFailed() {
        //empty
    }

    /**
     * Logs under DEBUG, then reports through onFailed; the int argument is not read.
     */
    @Override
    public final void b(int i) {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoAdFailedToLoad");
        }
        onFailed();
    }

    @Override
    public void onClosed() {
        //empty
    }


    /**
     * Does nothing, so this event reaches no hook.
     */
    @Override
    public final void d() {
    }


    /**
     * Second path into onFailed, this one without logging.
     */
    @Override
    public final void e() {
        onFailed();
    }


    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public final void f() {
        super.f();
    }


    @Override
    public final void g() {
    }


    /**
     * Routes to onLoaded; o() does too, so a subclass may get onLoaded from either path.
     */
    @Override
    public final void h() {
        onLoaded();
    }


    /**
     * Delegates unchanged to the superclass.
     */
    @Override
    public final void i() {
        super.i();
    }


    /**
     * Logs only; no hook is called.
     */
    @Override
    public final void j() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoAdOpened");
        }
    }


    @Override
    public final void k() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoStarted");
        }
    }


    @Override
    public final void l() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoAdClosed");
        }
        // Routes to onClosed.
        onClosed();
    }


    @Override
    public final void m() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoAdLeftApplication");
        }
    }


    /**
     * After logging, runs the reward hook with a null reward.
     */
    @Override
    public final void n() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoCompleted");
        }
        a(null);
    }


    /**
     * Logs under DEBUG, then routes to onLoaded.
     */
    @Override
    public final void o() {
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, (Object) "AdListenerWrapper.onRewardedVideoAdLoaded");
        }
        onLoaded();
    }

    public FileNotFoundException getFileError() {
        return null;
    }
}
