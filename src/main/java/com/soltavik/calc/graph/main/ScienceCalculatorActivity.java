package com.soltavik.calc.graph.main;

import ads.admob.AdsIntervalManager;

import app.calc.keypad.LoadCallback;
import app.settings.ui.ComplexDisplayRegistrar;
import app.settings.ui.ComputeDisplayRegistrar;
import calc.mode.CalcMode;
import calc.ui.base.display.BaseNDisplayRegistrar;
import calc.mode.ModeEntry;

/**
 * The calculator screen with its modes (COMPUTE, COMPLEX, STAT, BASE-N, TABLE, MATRIX, VECTOR and
 * the equation modes).
 */
public abstract class ScienceCalculatorActivity extends CalculatorActivity {

    /**
     * Places the display of the mode through its registrar; a mode without a registrar here gets
     * the compute display.
     */
    @Override
    public void onModeChanged(ModeEntry mode) {
        LoadCallback<CalculatorActivity> registrar;
        if (CalcMode.COMPLEX.equals(mode)) {
            registrar = new ComplexDisplayRegistrar();
        } else if (CalcMode.STAT.equals(mode)) {
            registrar = new app.settings.ui.StatDisplayRegistrar();
        } else if (CalcMode.BASE_N.equals(mode)) {
            registrar = new BaseNDisplayRegistrar();
        } else if (CalcMode.TABLE.equals(mode)) {
            registrar = new app.table.TableDisplayRegistrar();
        } else if (CalcMode.MATRIX.equals(mode)) {
            registrar = new app.matrix.MatrixDisplayRegistrar();
        } else if (CalcMode.VECTOR.equals(mode)) {
            registrar = new app.vector.ui.VectorDisplayRegistrar();
        } else if (mode instanceof calc.mode.EquationEntry) {
            registrar = new app.solver.ui.SolverDisplayRegistrar((calc.mode.EquationEntry) mode);
        } else {
            registrar = new ComputeDisplayRegistrar();
        }
        registrar.onLoaded(this);
    }

    /**
     * A mode was picked in the mode dialog, before the keyboard switches: the interstitial shows
     * here, at most once per ad interval and never for premium users.
     */
    public void prepareModeChange() {
        if (!isAdsRemoved() && AdsIntervalManager.canShowAds(this)) {
            adsManager.showFullScreenAds2(null, false);
        }
    }
}
