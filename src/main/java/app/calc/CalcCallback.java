package app.calc;

import app.calc.mathpix.ScanResult;

public interface CalcCallback {
    void onSuccess(ScanResult result);

    void onError(Exception e);
}
