/*
 * Supplies the ordered task list that CalculatorFactory selects by value type.
 */
package calc.result;

import java.util.List;

/**
 * The tasks of a details list, run in list order.
 */
public interface FunctionProvider {

    List<CalculationTask> getItems();
}
