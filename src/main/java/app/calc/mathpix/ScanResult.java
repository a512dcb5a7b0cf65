package app.calc.mathpix;

import app.formula.matrix.json.JsonException;
import app.formula.matrix.json.JsonObject;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;

public class ScanResult {
    public static final double CONFIDENCE_THRESHOLD = 0.7;
    private JsonObject result;

    public ScanResult(JsonObject jsonObject) {
        this.result = jsonObject;
    }

    public String getWolframResult() {
        try {
            return result.getString(ResultKeys.WOLFRAM_KEY);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    private FileNotFoundException unusedFileError() {
        return null;
    }

    public String getLatexResult() {
        try {
            return result.getString(ResultKeys.LATEX_KEY);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    public double getLatexConfidence() {
        try {
            return result.getDouble(ResultKeys.LATEX_CONFIDENCE_KEY);
        } catch (JsonException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getErrorResult() {
        try {
            return result.getString(ResultKeys.ERROR_KEY);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean hasError() {
        return result.has(ResultKeys.ERROR_INFO_KEY);
    }

    public String getErrorInfo() {
        try {
            return result.getObject(ResultKeys.ERROR_INFO_KEY).getString("id");
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected StringBuffer createBuffer() {
        return null;
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "result=" + result +
                '}';
    }

    public Runnable createRunnable() {
        return null;
    }

    private IllegalAccessError unusedAccessError() {
        return null;
    }


    private static class ResultKeys {
        static final String WOLFRAM_KEY = "wolfram";
        static final String LATEX_KEY = "latex";
        static final String LATEX_CONFIDENCE_KEY = "latex_confidence";
        static final String ERROR_KEY = "error";
        static final String ERROR_INFO_KEY = "error_info";

        private NoSuchMethodException methodError;
        private InternalError internalError;

        private FileDescriptor createDescriptor() {
            return null;
        }

        public IllegalMonitorStateException createState() {
            return null;
        }

        public Appendable createAppendable() {
            return null;
        }

        public StringIndexOutOfBoundsException createIndexError() {
            return null;
        }
    }
}
