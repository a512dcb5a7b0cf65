package app.graph.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.contract.InputCallbacks;
import app.calc.contract.ResultCallbacks;
import calc.mode.CalcMode;
import calc.mode.ModeEntry;
import app.evaluate.config.EvaluateConfig;
import com.soltavik.calc.graph.R;

import java.io.BufferedOutputStream;
import java.io.FilterInputStream;
import java.nio.BufferOverflowException;

public class ComplexGraphFragment extends ComputeListenerBase<ResultCallbacks, InputCallbacks> {
    private Long cachedId;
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
        return evaluateConfig;
    }
}
