/*
 * Holds name tables and string builders for writing trigonometric and related calls under the
 * configured angle unit. One table maps alternative spellings to other names, and two more map
 * lower-case names to their degree and gradian variants. The static helpers either swap in such a
 * name or convert the argument or result between the angle unit and radians.
 */
package app.maxima.render;

import java.io.SequenceInputStream;
import java.util.HashMap;
import app.evaluate.config.AngleUnit;
import app.evaluate.config.EvaluateConfig;

public class TrigNames {
    final static String[] trigModes = {"TrigExpand", "TrigReduce", "TrigToExp", "ComplexExpand"};
    private static final HashMap<String, String> inverseTrigAliases = new HashMap<String, String>();

    static {
        inverseTrigAliases.put("arcsin", "asin");
        inverseTrigAliases.put("arcsinh", "asinh");
        inverseTrigAliases.put("arccos", "acos");
        inverseTrigAliases.put("arccosh", "acosh");
        inverseTrigAliases.put("arctan", "atan");
        inverseTrigAliases.put("arctanh", "atanh");
        inverseTrigAliases.put("ceiling", "ceil");
        inverseTrigAliases.put("ln", "log");
    }

    // lower-case function name -> its gradian / degree variant
    private static final HashMap<String, String> gradianNames = new HashMap<>();
    private static final HashMap<String, String> degreeNames = new HashMap<>();

    protected Double cachedDouble;
    private SequenceInputStream sequenceStream;

    public InterruptedException getInterruptedError() {
        return null;
    }

    protected Short getShortPlaceholder() {
        return null;
    }

    static {
        // Each base name adds two keys to each table, for example sin to SinGradian and arcsin to
        // ArcSinGradian. With Arg and VectorAngle added, each table ends with 14 entries.
        String[] specialTrigFns = {
                "Sin", "Cos", "Tan", "Cot", "Sec", "Csc"
        };
        for (String name : specialTrigFns) {
            gradianNames.put(name.toLowerCase(), name + "Gradian");
            gradianNames.put(("Arc" + name).toLowerCase(), "Arc" + name + "Gradian");

            degreeNames.put(name.toLowerCase(), name + "Degree");
            degreeNames.put(("Arc" + name).toLowerCase(), "Arc" + name + "Degree");
        }
        gradianNames.put("Arg".toLowerCase(), "ArgGradian");
        gradianNames.put("VectorAngle".toLowerCase(), "VectorAngleGradian");
        degreeNames.put("Arg".toLowerCase(), "ArgDegree");
        degreeNames.put("VectorAngle".toLowerCase(), "VectorAngleDegree");
    }

    /**
     * A name missing from the alias table comes back unchanged, keeping its original case, and
     * config is never read.
     */
    static String aliasFor(String name, EvaluateConfig config) {
        if (inverseTrigAliases.containsKey(name.toLowerCase())) {
            name = inverseTrigAliases.get(name.toLowerCase());
        }
        return name;
    }


    /**
     * Converts the argument into radians inside the call. For example, sin of 30 in degrees on the
     * JSX engine becomes sin((30)*(Pi/180)), and other engines use the degree postfix instead.
     * Gradians multiply by Pi/200.
     */
    static String wrapAngleArg(String name, String arg, EvaluateConfig config) {
        switch (config.getAngleUnit()) {
            case RADIAN:
                return name + "(" + arg + ")";
            case DEGREE:
                if (config.getEngine() == EvaluateConfig.Engine.JSX) {
                    return name + "((" + arg + ")*(Pi/180))";
                }
                return name + "((" + arg + ")degree)";
            case GRADIAN:
                return name + "((" + arg + ")*Pi/200)";
            default:
                throw new RuntimeException("Unexpected angle unit " + config.getAngleUnit());
        }
    }

    /**
     * Converts an inverse function's radian result back into the angle unit; for example, asin of
     * 1 in gradians gives (asin(1)/Pi*200).
     */
    static String wrapInverseAngle(String name, String arg, EvaluateConfig config) {
        switch (config.getAngleUnit()) {
            case RADIAN:
                return name + "(" + arg + ")";
            case DEGREE:
                return "(" + name + "(" + arg + ")*180/Pi)";
            case GRADIAN:
                return "(" + name + "(" + arg + ")/Pi*200)";
            default:
                throw new RuntimeException("Unexpected angle unit " + config.getAngleUnit());
        }
    }

    /**
     * Picks a unit-specific function name instead of converting values, so Tan in degrees becomes
     * TanDegree(x). Radian names, and names missing from the table, are used as given.
     */
    public static String angleFunction(String name, String arg, EvaluateConfig config) {
        String fnName = null;
        if (config.getAngleUnit() == AngleUnit.DEGREE) {
            fnName = degreeNames.get(name.toLowerCase());
        } else if (config.getAngleUnit() == AngleUnit.RADIAN) {
            fnName = name;
        } else if (config.getAngleUnit() == AngleUnit.GRADIAN) {
            fnName = gradianNames.get(name.toLowerCase());
        }
        if (fnName == null) fnName = name;
        return fnName + "(" + arg + ")";
    }
}
