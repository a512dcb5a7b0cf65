package app.graph.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import calc.ui.CalcController.InputCallbacks;
import calc.ui.CalcController.ResultCallbacks;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.config.OutputFormat;
import com.soltavik.calc.graph.R;

import java.io.BufferedOutputStream;
import java.io.FilterInputStream;
import java.nio.BufferOverflowException;

public class ComplexGraphFragment extends ComputeListenerBase<ResultCallbacks, InputCallbacks> {
    private Long cachedId;
    /**
     * The form the next result takes (menu entries r∠θ and a+bi); null keeps the one of the
     * settings.
     */
    private OutputFormat complexOutput;
    protected BufferedOutputStream outputBuffer;
    protected BufferOverflowException overflowCause;

    private LinkageError createLinkageError() {
        return null;
    }

    protected TypeNotPresentException createDefaultError() {
        return null;
    }

    @Override
    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        // Inflated before the base call, so these complex-mode entries come ahead of any items the
        // base class adds.
        inflater.inflate(R.menu.menu_complex, menu);
        super.onCreateMenu(inflater, menu);
    }

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View view) {
        // Each call builds a new handler bound to the view that opened the menu.
        return new ComplexMenuItemHandler(this, view);
    }

    @Override
    protected ModeEntry getGraphMode() {
        return CalcMode.COMPLEX;
    }

    @Override
    public boolean hasMenu() {
        return super.isMenuEnabled();
    }

    public FilterInputStream createFilter() {
        return null;
    }

    @Override
    public EvaluateConfig getSettings() {
        // Starts from the base settings and turns on complex mode, so every evaluation from this
        // fragment allows complex results.
        EvaluateConfig evaluateConfig = super.getSettings();
        evaluateConfig.setComplexMode(true);
        if (complexOutput != null) {
            evaluateConfig.setComplexOutputFormat(complexOutput);
        }
        return evaluateConfig;
    }

    /**
     * r∠θ: the input evaluated again, its result in polar form, as 1+i gives √2∠45°.
     */
    @Override
    public void onButtonFive() {
        evaluateAs(OutputFormat.POLAR_COORDINATES);
    }

    /**
     * a+bi: the input evaluated again, its result in rectangular form.
     */
    @Override
    public void onButtonSix() {
        evaluateAs(OutputFormat.COMPLEX);
    }

    /**
     * The config is read when the evaluation starts, so the form applies to this result only.
     */
    private void evaluateAs(OutputFormat format) {
        complexOutput = format;
        try {
            evaluate(false);
        } finally {
            complexOutput = null;
        }
    }
}
