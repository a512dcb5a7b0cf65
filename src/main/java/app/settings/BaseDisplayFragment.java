/*
 * Abstract base fragment for the calculator display, taking the calculator's result callbacks and
 * passing user actions on to an InputCallbacks presenter. The presenter is set with setPresenter;
 * the shortcut and result click handlers call through it without checking it for null, except
 * resultClickListener. onViewCreated runs in a fixed order: load preferences, bind views from both
 * the fragment and the host activity, wire the activity's shortcut buttons, set up the input
 * display and restore cursor state. Cursor state is written in onSaveInstanceState under the two
 * keys below. Most editing callbacks act on inputView only when the layout provides it.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import calc.ui.CalcController;
import app.keyboard.CalcEngine;
import calc.mode.ModeEntry;
import app.calc.results.ResultPopup;
import app.feedback.FeedbackHelper;
import app.formula.matrix.ExpressionList;
import app.evaluate.config.CalculateType;
import app.math.evaluate.output.ExactOutputFormat;
import app.calc.output.OutputFormat;
import app.calc.settings.PreferenceSettings;
import app.view.ScrollableView;
import app.graph.control.GraphDisplay;

import com.soltavik.calc.graph.formulas.FormulasActivity;
import com.soltavik.calc.graph.premium.PremiumFeaturesActivity;
import com.soltavik.common.utils.MessageUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseDisplayFragment extends Fragment
        implements
        CalcController.ResultCallbacks {
    /**
     * Saved-state keys written in onSaveInstanceState and read back in setupInput.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    /**
     * Handler created with the fragment; toasts and the delayed scroll are posted through it so
     * they run on that thread's looper.
     */
    protected final Handler handler = new Handler();
    protected View rootView;
    protected TextView angleModeView, outputTypeView;
    protected ScrollableView scrollView;
    protected ContentLoadingProgressBar progressBar;
    protected PreferenceSettings settings;

    /**
     * Tapping the result shows its format menu when the engine holds a result; with no result, it
     * sends a btn_s_to_d click through the command listener.
     */
    protected final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (presenter == null) return;
            OutputFormat result = presenter.getCommandListener().getPresenter().getResult();
            if (result != null) {
                showResultMenu(result, v);
            } else {
                presenter.getCommandListener().clickViewById(com.soltavik.calc.graph.R.id.btn_s_to_d);
            }
        }
    };

    protected CalcController.InputCallbacks presenter;

    /**
     * Wires buttons that live in the host activity's layout rather than the fragment's; each is
     * looked up and skipped when absent.
     */
    private void setupShortcuts() {
        if (getActivity() == null) return;
        View zoomIn = getActivity().findViewById(com.soltavik.calc.graph.R.id.btn_zoom_in);
        if (zoomIn != null) {
            zoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Font size grows by 10 percent and is truncated to int, e.g. 20 becomes 22;
                    // refreshDisplay then applies it to the input view.
                    settings.setDisplayFontSize((int) (settings.getDisplayFontSize() * 1.1f));
                    refreshDisplay();
                }
            });
        }
        View zoomOut = getActivity().findViewById(com.soltavik.calc.graph.R.id.btn_zoom_out);
        if (zoomOut != null) {
            zoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shrinks by 10 percent with truncation, e.g. 20 becomes 18.
                    settings.setDisplayFontSize((int) (settings.getDisplayFontSize() * 0.9f));
                    refreshDisplay();
                }
            });
        }

        View upgrade = getActivity().findViewById(com.soltavik.calc.graph.R.id.btn_upgrade_small);
        if (upgrade != null) {
            upgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), PremiumFeaturesActivity.class), 0);
                }
            });
        }

        // This local shadows the settings field only from here on, so the zoom listeners above
        // still read the preferences field.
        View settings = getActivity().findViewById(com.soltavik.calc.graph.R.id.btn_setting);
        if (settings != null) {
            settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openSettings();
                }
            });
        }

        View formulas = getActivity().findViewById(com.soltavik.calc.graph.R.id.btn_math_formulas);
        if (formulas != null) {
            // Spins the formulas button one full turn after a 500 ms delay each time the shortcuts
            // are set up.
            formulas.animate().rotation(360).setStartDelay(500).start();
            formulas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity(), FormulasActivity.class), 0);
                }
            });
        }

        View converter = getActivity().findViewById(com.soltavik.calc.graph.R.id.btn_unit_converter);
        if (converter != null) {
            converter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.openUnitConverter();
                }
            });
        }
    }

    /**
     * Label for the output type: fraction output shows the SYMBOLIC title, otherwise DECIMAL.
     */
    private void updateOutputType() {
        if (outputTypeView == null) return;
        boolean fractionOutput = settings.isFractionOutput();
        CalculateType calculateType = fractionOutput ? CalculateType.SYMBOLIC : CalculateType.DECIMAL;
        outputTypeView.setText(calculateType.getTitle());
    }

    private void updateAngleMode() {
        if (angleModeView == null) return;
        angleModeView.setText(settings.getAngleUnit().getLabel());
    }

    /**
     * Enables cursor, zoom and gestures on the input display. A tap while a result is showing
     * sends a btn_left click through the command listener. The scroll container is attached only
     * when it is a ScrollableView. On recreation, cursor index and enabled state are restored from
     * the saved bundle.
     */
    private void setupInput(View view, Bundle savedInstanceState) {
        inputView = (GraphDisplay) view.findViewById(com.soltavik.calc.graph.R.id.display_input);
        if (inputView != null) {
            inputView.setCursorEnable(true);
            inputView.setZoomEnable(true);
            inputView.setEnableGestureDetector(true);
            ((View) inputView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalcController.CommandListener listener = presenter.getCommandListener();
                    if (listener != null
                            && listener.getPresenter().isShowingResult()) {
                        listener.clickViewById(com.soltavik.calc.graph.R.id.btn_left);
                    }
                }
            });
            View inputScroll = view.findViewById(com.soltavik.calc.graph.R.id.display_input_scroll_view);
            if (inputScroll instanceof ScrollableView) {
                inputView.setScrollView((ScrollableView) inputScroll);
            }
        }
        if (savedInstanceState != null && inputView != null) {
            // A missing key reads as 0 and false here, so the cursor then starts at index 0,
            // disabled.
            int cursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            boolean enable = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
            inputView.setCursorIndex(cursorIndex);
            inputView.setCursorEnable(enable);
        }
    }

    protected GraphDisplay inputView;

    /**
     * Progress bar and the two mode labels come from the activity, not this fragment's view, so
     * they are null when the activity lacks them; each update method checks for that. Requires
     * getActivity() to be non-null.
     */
    private void bindViews(View view) {
        scrollView = view.findViewById(com.soltavik.calc.graph.R.id.display_scroll);
        rootView = view.findViewById(com.soltavik.calc.graph.R.id.container_display);
        FragmentActivity activity = getActivity();
        progressBar = activity.findViewById(com.soltavik.calc.graph.R.id.progress_eval);
        angleModeView = activity.findViewById(com.soltavik.calc.graph.R.id.txt_angle_mode);
        outputTypeView = activity.findViewById(com.soltavik.calc.graph.R.id.txt_output_type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses the calculation engine when this fragment resumes, if the presenter chain leads
        // to one.
        if (presenter != null && presenter.getCommandListener() != null) {
            CalcEngine engine = presenter.getCommandListener().getPresenter();
            if (engine != null) engine.pause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.soltavik.calc.graph.R.layout.fragment_display, container, false);
    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loaded first because setupShortcuts and the update methods read it.
        settings = PreferenceSettings.create(getContext());

        bindViews(view);

        setupShortcuts();

        setupInput(view, savedInstanceState);

        // Starts with the progress bar hidden and determinate.
        hideProgress();
    }

    @Override
    public void setPresenter(CalcController.InputCallbacks presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setCursorEnabled(boolean enabled) {
        if (getInputView() != null)
            getInputView().setCursorEnable(enabled);
    }

    @Override
    public void insertExpression(ExpressionList expression) {
        if (getInputView() != null) {
            getInputView().setExpression(expression);
        }
    }

    @Override
    public void updateStatus(Preferences status) {
        // Status can arrive while the fragment is detached; every lookup below goes through the
        // activity, so it returns early then.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // Each status flag toggles one indicator between VISIBLE and GONE.
        getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_status_shift).setVisibility(status.isActive() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_status_alpha).setVisibility(status.isEnabled() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_status_store).setVisibility(status.isVisible() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_status_rcl).setVisibility(status.isEditable() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_m_value).setVisibility(status.isExpanded() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(com.soltavik.calc.graph.R.id.status_history_up).setVisibility(status.isChecked() ? View.VISIBLE : View.GONE);
        getActivity().findViewById(com.soltavik.calc.graph.R.id.status_history_down).setVisibility(status.isSelected() ? View.VISIBLE : View.GONE);

        //angle mode
        updateAngleMode();

        //result format
        String decimalFormat = FeedbackHelper.getDisplayFormat(getContext(), settings.getDecimalFormatType());
        TextView textView = (TextView) getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_decimal_format);
        // An empty format string hides the label rather than showing blank space.
        textView.setVisibility(decimalFormat.isEmpty() ? View.GONE : View.VISIBLE);
        textView.setText(decimalFormat);

        //mode
        ModeEntry modeEntry = status.getMode();
        // Without a mode entry the mode label is cleared to empty text.
        String modeText = "";
        if (modeEntry != null) {
            modeText = FeedbackHelper.getModeLabel(modeEntry);
        }
        ((TextView) getActivity().findViewById(com.soltavik.calc.graph.R.id.txt_mode)).setText(modeText);

        updateOutputType();
    }


    /**
     * Evaluates the result with the presenter's current config and puts the resulting expression
     * into the input display.
     */
    @Override
    public void insertResult(OutputFormat result) {
        insertExpression(result.evaluate(presenter.getEvaluateConfig()));
    }

    /**
     * Exact results go to the presenter; any other format opens a ResultPopup under the anchor
     * view and logs an analytics event. Any exception is printed and swallowed, so a failure shows
     * nothing.
     */
    protected final void showResultMenu(OutputFormat format, final View anchor) {
        try {
            if (format instanceof ExactOutputFormat) {
                presenter.showExactResult((ExactOutputFormat) format);
            } else {
                ResultPopup popup = new ResultPopup(getActivity(), format);
                popup.showAsDropDown(anchor);
                FirebaseAnalytics.getInstance(getActivity())
                        .logEvent("click_show_result_format", new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void moveCursorLeft() {
        if (getInputView() != null) getInputView().moveCursorLeft();
    }

    @Override
    public void moveCursorRight() {
        if (getInputView() != null) getInputView().moveCursorRight();
    }

    @Override
    public void deleteAtCursor() {
        if (getInputView() != null) getInputView().deleteAtCursor();
    }

    @Override
    public void clearInput() {
        if (getInputView() != null) getInputView().clearInput();
    }

    @Override
    public void scrollDisplayRight() {
        //wait for display update
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    // Runs 200 ms after the call.
                    scrollView.scrollToEdge(130, -1);
                }
            }
        }, 200);
    }

    @Override
    public void scrollDisplayLeft() {
        if (scrollView != null) {
            scrollView.scrollToEdge(33, -1);
        }
    }

    /**
     * Posted through the handler so it can be called from any thread; the activity is read only
     * when the runnable runs.
     */
    @Override
    public void showToast(final int messageId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MessageUtils.showToast(BaseDisplayFragment.this.getActivity(), messageId, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onMessage(String e) {
    }

    @Override
    public int getCursorIndex() {
        // Reports 0 when there is no input display.
        return getInputView() != null ? getInputView().getCursorIndex() : 0;
    }

    @Override
    public void showResult(OutputFormat entry) {
        // Evaluates with the presenter's config and passes the list on to the showResult overload
        // that takes an ExpressionList.
        ExpressionList expression = entry.evaluate(presenter.getEvaluateConfig());
        showResult(expression);
    }

    @Override
    public void setCursorIndex(int cursorIndex) {
        if (getInputView() != null) getInputView().setCursorIndex(cursorIndex);
    }

    @Override
    public void showToastMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                MessageUtils.showToast(BaseDisplayFragment.this.getActivity(), message, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void resetCursor() {
        if (getInputView() != null)
            getInputView().setCursorIndex(0);
    }

    @Override
    public void clearAll() {
        if (getInputView() != null) getInputView().clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only written when an input display exists; setupInput reads these keys back on
        // recreation.
        if (getInputView() != null) {
            outState.putInt(CURSOR_INDEX_KEY, getInputView().getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, getInputView().isCursorEnable());
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) {
            // Turns off indeterminate mode before hiding; showProgress does the reverse, making
            // the bar visible and then indeterminate.
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshDisplay() {
        if (getInputView() != null) {
            getInputView().setTextSize(settings.getDisplayFontSize());
        }
        //update angle mode
        updateAngleMode();
        //update result format
        updateOutputType();
        if (getActivity() != null) {
            View container = getActivity().findViewById(com.soltavik.calc.graph.R.id.container_display_shortcut);
            if (container != null) {
                container.setVisibility(settings.isShowCalculatorToolbar() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

    @Override
    public GraphDisplay getInputView() {
        return inputView;
    }

    @Override
    public boolean isBusy() {
        // Always reports not busy.
        return false;
    }

}
