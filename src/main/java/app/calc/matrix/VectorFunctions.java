/*
 * Supplies the result tasks for a vector argument. In order they are the plain result, the element
 * total reused from MatrixFunctions, the Norm length, the Normalize unit vector, and alternate
 * forms.
 */
package app.calc.matrix;

import calc.result.CalculationTask;
import calc.result.CalculationTasks.AlternateFormsTask;
import calc.result.CalculationTasks.CalculateResultTask;
import calc.result.CalculationTasks.ExpressionTask;
import calc.result.FunctionProvider;

import com.soltavik.calc.graph.R;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.S;

import static app.ops.names.FunctionFactory.named;

/**
 * Function for vectors
 */
public class VectorFunctions implements FunctionProvider {
    public VirtualMachineError cachedError;
    protected ThreadDeath pendingStop;
    public ByteArrayInputStream unusedStream(){
        return null;
    }
    private MappedByteBuffer buffer;
    private ClassCircularityError loopError;

    @Override
    public List<CalculationTask> getItems() {
        List<CalculationTask> list = new ArrayList<>();
        list.add(new CalculateResultTask());
        // This is the same MatrixTotalItem used for matrices. For a vector, Flatten leaves the
        // elements as they are and Total sums them.
        list.add(new MatrixFunctions.MatrixTotalItem());
        list.add(new ExpressionTask(R.string.vector_length, named(S.Norm.getSymbolName())));
        list.add(new ExpressionTask(R.string.normalize_vector, named(S.Normalize.getSymbolName())));
        list.add(new AlternateFormsTask());
        return list;
    }
}
