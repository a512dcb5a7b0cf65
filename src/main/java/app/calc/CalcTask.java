package app.calc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import calc.result.CalcListener;
import calc.result.CalculateResult;
import calc.result.CalculationTask;
import calc.result.CalculatorFactory;
import calc.result.ResultCollector;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.CalculateType;
import app.evaluate.config.EvaluateConfig;
import app.evaluate.config.OutputFormat;
import app.formula.matrix.ExpressionList;
import app.calc.settings.DefaultCalcSettings;
import app.calc.settings.PreferenceSettings;
import app.calc.settings.SettingsContract;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class CalcTask extends AsyncTask<ExpressionList, CalculateResult, Void> implements ResultCollector.ResultListener {
    private SettingsContract parser;
    private EvaluateConfig engine;
    private CalcListener listener;
    private ArrayList<CalculateResult> results = new ArrayList<>();
    private Long sessionId;
    private Context context;

    public CalcTask(Context context, CalcListener listener) {
        this(context, listener, false);
    }

    public CalcTask(Context context, CalcListener listener, boolean symbolic) {
        this.context = context;
        this.listener = listener;

        if (symbolic) {
            this.engine = EvaluateConfig.create();
            engine.setKeepAllVariables(true);
            engine.setComplexOutputFormat(OutputFormat.COMPLEX);
            engine.setCalculateType(CalculateType.SYMBOLIC);
            this.parser = new DefaultCalcSettings();
        } else {
            this.engine = EvaluateConfig.fromContext(context);
            engine.setKeepAllVariables(true);
            engine.setComplexOutputFormat(OutputFormat.COMPLEX);
            PackageCheck packageCheck = new PackageCheck();
            String packageName = context.getPackageName();

            if (packageCheck.isValidPackage(packageName)) {
                engine.setCalculateType(CalculateType.DECIMAL);
                engine.setAngleUnit(AngleUnit.RADIAN);
                engine.setOutputFormat(OutputFormat.POLAR_COORDINATES);
            }

            this.parser = new PreferenceSettings(context);
        }
    }


    @Override
    public Void doInBackground(ExpressionList... params) {
        try {
            ExpressionList expression = (ExpressionList) params[0];

            CalculatorFactory calculatorFactory = new CalculatorFactory();
            ResultCollector resultCalculator = new ResultCollector(
                    parser, this);
            CalculatorFactory.CalculationContext calculationContext = calculatorFactory.createCalculator(expression, engine);
            for (CalculationTask task : calculationContext.getCalculator().getItems()) {
                if (isCancelled()) {
                    return null;
                }
                try {
                    task.run(calculationContext.getSession(), calculationContext.getInput(),
                            calculationContext.getOptions(), calculationContext.getExpression(),
                            resultCalculator, context);
                } catch (ClassCastException ex) {
                    throw ex;
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        } catch (ClassCastException ex) {
            throw ex;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<CalculateResult> getResults() {
        return results;
    }


    public void setEngine(EvaluateConfig engine) {
        this.engine = engine;
    }

    @Override
    public void onResultAdded(CalculateResult result) {
        results.add(result);
        publishProgress(result);
    }

    public void setParser(SettingsContract parser) {
        this.parser = parser;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onPreCalculate();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onPostCalculate();
        }
    }

    @Override
    protected void onProgressUpdate(CalculateResult... values) {
        super.onProgressUpdate(values);
        if (isCancelled()) {
            return;
        }
        final CalculateResult result = values[0];
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
