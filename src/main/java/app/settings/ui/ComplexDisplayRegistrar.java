/*
 * When the calculator activity has loaded, reuses the fragment already registered under the tag
 * ComplexDisplayFragment, or builds a new one. It then gives the activity a BasePresenter joining
 * the activity, that fragment and the activity's input handler, and adds the fragment under the
 * same tag.
 */
package app.settings.ui;

import com.soltavik.calc.graph.main.CalculatorActivity;

import calc.ui.BasePresenter;
import calc.fragment.ComplexDisplayFragment;
import app.calc.keypad.LoadCallback;

import java.io.FileNotFoundException;
import java.io.NotSerializableException;
import java.io.OutputStreamWriter;
import java.nio.CharBuffer;
import java.nio.IntBuffer;

public class ComplexDisplayRegistrar implements LoadCallback<CalculatorActivity> {
    protected CharBuffer charBuffer;

    public IntBuffer intBuffer;

    public ComplexDisplayRegistrar() {
    }

    protected FileNotFoundException getFileNotFoundException() {
        return null;
    }

    public OutputStreamWriter getWriter() {
        return null;
    }

    public NotSerializableException getNotSerializableException() {
        return null;
    }

    protected Long getLong() {
        return null;
    }

    @Override
    public void onLoaded(CalculatorActivity activity) {
        // The lookup and addFragment must use the same tag string; otherwise the lookup stops
        // finding the fragment registered on an earlier load.
        ComplexDisplayFragment fragment = (ComplexDisplayFragment) activity.findFragment("ComplexDisplayFragment");
        if (fragment == null) {
            fragment = ComplexDisplayFragment.setupShortcuts();
        }

        // The presenter is set before the fragment is added, so the activity already holds it when
        // addFragment runs.
        activity.setPresenter(new BasePresenter(activity, fragment, activity.getInputHandler()));
        activity.addFragment(fragment, "ComplexDisplayFragment");
    }
}
