/*
 * Callbacks for a run: one before, one per result, one after it ends.
 */
package calc.result;

/**
 * Hears from a running CalcTask: before it starts, each result as it is added, and at the end.
 */
public interface CalcListener {

    void onPreCalculate();

    void onResult(CalculateResult result);

    void onPostCalculate();
}
