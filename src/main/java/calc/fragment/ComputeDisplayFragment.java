/*
 * Drives a calculator display made of an input expression, a result view and an optional list of
 * earlier lines. Two ExpressionList buffers mirror the input and the result: insertExpression and
 * showResult write into them, onSaveInstanceState stores them in the Bundle, and onDestroy stores
 * them in local storage, all under the keys from updateOutputType and updateAngleMode. When the
 * view is created it binds the views, applies the font size and then restores the expression. It
 * tries a JSON expression from the arguments first, then saved instance state, then local storage.
 * In multi-line mode with a connection, isBusy rebinds the input and output fields to the views of
 * the list's current entry.
 */
package calc.fragment;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.keyboard.CalcEngine;
import app.settings.BaseDisplayFragment;
import app.formula.matrix.ExpressionList;
import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;
import app.database.SerialStore;
import app.serial.BundleSerializer;
import app.serial.TokenParser;
import app.view.ScrollableView;
import app.graph.control.GraphDisplay;
import com.soltavik.calc.graph.R;
import com.soltavik.calc.graph.view.ListDisplayView;
import com.soltavik.calc.graph.view.display.RippleCursorButton;
import com.soltavik.common.debug.DebugLog;

import java.util.List;

/**
 * Display with 3 layer: input text box, result and listview for lastHistory
 */

public class ComputeDisplayFragment extends BaseDisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";

    /*
     * Output display
     */
    protected RippleCursorButton displayOutput;
    protected ListDisplayView listDisplay;
    /**
     * Holds the current input expression. The field is final and is updated in place through
     * replaceWith, and it is the value written on save and on destroy.
     */
    protected final ExpressionList expressionBuffer = new ExpressionList();
    /**
     * Holds the last shown result, which is kept up to date by showResult and restored into the
     * output view.
     */
    protected final ExpressionList resultBuffer = new ExpressionList();

    /**
     * Restore expression from arguments, saved state or local storage
     */
    private void restoreState(Bundle savedInstanceState) {
        // Arguments win: when the type is "JSON" and a string is present, the string is parsed
        // into tokens and shown in the input, and the method returns without using either
        // fallback. A missing type or string skips straight to the fallback. A JsonException is
        // printed and also falls through to the fallback.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("EXTRA_EXPRESSION_TYPE");
            String result = bundle.getString("EXTRA_EXPRESSION_STRING");
            if (type != null && result != null && type.equals("JSON")) {
                try {
                    JsonObject json = new JsonObject(result);
                    ExpressionList list = new TokenParser().parse(json.toExpressionMap());
                    if (getInputView() != null) {
                        getInputView().setExpression(list);
                        // Places the cursor after the last token; for example, a 5-token
                        // expression puts the cursor at index 5.
                        getInputView().setCursorIndex(list.size());
                    }
                    return;
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }
        //fallback
        if (savedInstanceState != null) {
            // A non-null savedInstanceState means the fragment is being recreated, so the Bundle
            // is used instead of local storage.
            restoreSavedState(savedInstanceState);
        } else {
            restoreFromLocal();
        }
    }

    /**
     * Get expression in local storage
     */
    private void restoreFromLocal() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreFromLocal() called");
        // When restoring is turned off in settings, neither buffer is loaded and the views are
        // left as they are.
        if (!settings.isRestoreDisabled()) {
            try {
                SerialStore store = new SerialStore(getContext());
                // Both buffers are read under the same keys that onDestroy writes them with.
                expressionBuffer.replaceWith(store.load(updateOutputType(), ExpressionList.class));
                resultBuffer.replaceWith(store.load(updateAngleMode(), ExpressionList.class));
                if (getOutputView() != null) {
                    getOutputView().display(resultBuffer);
                }
                if (getInputView() != null) {
                    getInputView().setExpression(expressionBuffer);
                }
                // Hands a copy of the restored input to the controller (the keyboard may park it
                // until its presenter attaches, and the buffer follows the display until then) and
                // recalculates, so the result can be recomputed from the expression.
                if (presenter != null) {
                    presenter.getCommandListener().setExpression(new ExpressionList(expressionBuffer));
                    CalcEngine execute = presenter.getCommandListener().getPresenter();
                    if (execute != null) {
                        execute.calculate();
                    }
                }
            } catch (Exception e) {
                // Any failure, whether in loading, displaying or calculating, is only logged in
                // debug builds, and whatever was restored before the failure stays in place.
                if (DebugLog.DEBUG) DebugLog.error(TAG, "restoreFromLocal: " + e.getMessage());
            }
        }
    }

    public static ComputeDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each buffer is replaced only when its key is present in the Bundle, so a missing key leaves
     * that buffer unchanged. A read failure is printed, and the views are still filled from the
     * buffers afterwards. Both the input view and the output view must therefore exist when this
     * runs.
     */
    private void restoreSavedState(Bundle state) {
        if (DebugLog.DEBUG)
            DebugLog.log(TAG, "onRestoreState() called with: savedInstanceState = [" + state + "]");
        try {
            BundleSerializer parser = new BundleSerializer(getContext());
            if (state.containsKey(updateOutputType())) {
                List list = parser.read(state,
                        updateOutputType(), List.class, true);
                expressionBuffer.replaceWithList(list);
            }
            if (state.containsKey(updateAngleMode())) {
                List list = parser.read(state,
                        updateAngleMode(), List.class, true);
                resultBuffer.replaceWithList(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getInputView().setExpression(expressionBuffer);
        getOutputView().display(resultBuffer);
    }

    @Override
    public void onDestroy() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "onDestroy() called");
        // Persists both buffers before the parent teardown, so restoreFromLocal can bring them
        // back when a later instance starts without saved state.
        SerialStore store = new SerialStore(getContext());
        store.save(updateOutputType(), expressionBuffer);
        store.save(updateAngleMode(), resultBuffer);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup containerView,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ptmlarxm_umaovtxllu_ouwaknavdktczdnizneik_wzwrduzfiyq,
                containerView, false);
    }

    @Override
    public void onEmptyEvent() {
        // Acts only in multi-line mode with a network connection: it resets the list display, then
        // calls isBusy to bind the new entry's views, and ignores the boolean that isBusy returns.
        if (settings.isMultiLinesDisplay() && com.soltavik.common.utils.ConnectionUtils.isConnected(getContext())) {
            if (listDisplay != null) {
                listDisplay.reset();
                isBusy();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are the single-line views; isBusy may later replace both fields with views taken
        // from the list display.
        displayOutput = (RippleCursorButton) view.findViewById(R.id.display_output);
        listDisplay = (ListDisplayView) view.findViewById(R.id.list_display_view);
        configureOutput(displayOutput);
        // The font size is applied before restoreState, which then fills the views that were just
        // bound.
        refreshDisplay();
        restoreState(savedInstanceState);
    }

    @Override
    public void insertExpression(ExpressionList list) {
        super.insertExpression(list);
        // Keeps the buffer in step with the input, so onSaveInstanceState and onDestroy store the
        // expression that was just inserted.
        expressionBuffer.replaceWith(new ExpressionList(list));
    }

    /**
     * Makes the result view read-only by hiding and disabling its cursor, and routes its clicks to
     * resultClickListener. isBusy calls this again for each output view it binds.
     */
    protected void configureOutput(RippleCursorButton displayOutput) {
        displayOutput.getCursor().setVisible(false);
        displayOutput.setCursorEnable(false);
        displayOutput.setOnClickListener(resultClickListener);
    }

    protected String updateOutputType() {
        // Key under which the input buffer is written to and read from both the Bundle and local
        // storage; a subclass that overrides it gets separate storage.
        return "math_display_expression.class";
    }

    protected String updateAngleMode() {
        // Key for the result buffer in the Bundle and in local storage, paired with the key for
        // the input buffer.
        return "math_display_result.class";
    }

    public RippleCursorButton getOutputView() {
        return displayOutput;
    }

    @Override
    public void showResult(final ExpressionList exprs) {
        // Nothing happens while the fragment is not visible, so the result buffer is not updated
        // in that case either.
        if (!isVisible()) return;
        final RippleCursorButton outputView = getOutputView();
        if (outputView != null) {
            // An empty result fades the output to transparent and clears its contents only once
            // the fade ends. A non-empty result is displayed as soon as the fade-in starts. Each
            // branch cancels any running fade before starting its own.
            if (exprs.size() == 0) {
                outputView.animate().cancel();
                outputView.animate().alpha(0)
                        .setListener(new Animator.AnimatorListener() {

                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                outputView.display(new ExpressionList());
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        }).start();
            } else {
                outputView.animate().cancel();
                outputView.animate().alpha(1).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        outputView.display(exprs);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
            }
        }
        // The buffer is updated even when no output view is bound.
        resultBuffer.replaceWith(new ExpressionList(exprs));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both buffers are written under the same keys that restoreSavedState checks for.
        super.onSaveInstanceState(outState);
        BundleSerializer serializer = new BundleSerializer(getContext());
        serializer.write(outState, updateOutputType(), expressionBuffer);
        serializer.write(outState, updateAngleMode(), resultBuffer);
    }

    @Override
    public void refreshDisplay() {
        super.refreshDisplay();
        // Both views are null until onViewCreated binds them, which is why each is checked before
        // use.
        if (listDisplay != null) {
            listDisplay.setTextSize(settings.getDisplayFontSize());
        }
        if (displayOutput != null) {
            displayOutput.setTextSize(settings.getDisplayFontSize());
        }
    }

    @Override
    public boolean isBusy() {
        // Works only in multi-line mode with a network connection and a list display, and returns
        // true only when the views were switched. The old input loses its cursor and the old
        // output loses its click listener before both fields are rebound to the list entry's
        // views.
        if (DebugLog.DEBUG) DebugLog.log(TAG, "createNewDisplayView() called");
        if (settings.isMultiLinesDisplay() && com.soltavik.common.utils.ConnectionUtils.isConnected(getContext())) {
            if (listDisplay != null) {
                if (inputView != null) {
                    inputView.setCursorEnable(false);
                }
                if (displayOutput != null) {
                    displayOutput.setOnClickListener(null);
                }
                final View contentView = listDisplay.getView();
                inputView = (GraphDisplay) contentView.findViewById(R.id.display_input);
                View scrollView1 = contentView.findViewById(R.id.display_input_scroll_view);
                // The scroll view is attached only when it is a ScrollableView and an input view
                // was found.
                if (scrollView1 instanceof ScrollableView && inputView != null) {
                    inputView.setScrollView((ScrollableView) scrollView1);
                }

                displayOutput = (RippleCursorButton) contentView.findViewById(R.id.display_output);
                configureOutput(displayOutput);
                // The listener removes itself on the first layout pass, so it runs once, and then
                // scrolls to the edge.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean)
                                // onward; older versions need removeGlobalOnLayoutListener.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                                // scrollView is the inherited field, not the scroll view that was
                                // just attached to the input.
                                if (scrollView != null) {
                                    scrollView.scrollToEdge(130, 0);
                                }
                            }
                        });
                return true;
            }
        }
        return false;
    }
}
