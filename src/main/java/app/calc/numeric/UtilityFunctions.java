/*
 * Supplies only the plain result task for arguments that have no specialised tasks. Each call
 * returns a new list that holds a single CalculateResultTask.
 */
package app.calc.numeric;

import calc.result.CalculationTask;
import calc.result.CalculationTasks.CalculateResultTask;
import calc.result.FunctionProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides only the plain result task
 */
@SuppressWarnings("Convert2Lambda")
public class UtilityFunctions implements FunctionProvider {
    public Cloneable marker;
    protected IllegalAccessException accessError;

    @Override
    public List<CalculationTask> getItems() {
        List<CalculationTask> list = new ArrayList<>();
        list.add(new CalculateResultTask());
        return list;
    }
    public NoSuchFieldException unusedFieldError() {
        return null;
    }
}
