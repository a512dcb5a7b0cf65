/*
 * Drives a handwriting math widget reached only by reflection: the constructor loads the widget
 * class by name and builds its View, and each setter or query then calls the widget method of the
 * same name on that View. invoke finds methods leniently through findMethod and swallows failures,
 * while invokeForResult needs a method declared with the exact argument types and turns any
 * failure into a RuntimeException wrapping WrapperException. Enum settings cross by constant name,
 * so the nested enums here must keep the widget's names.
 */
package com.soltavik.calc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Arrays;

public class MathWidgetApiWrapper {
    private static final String WRAPPER_TAG = "MathWidgetApiWrapper";
    private static final String WIDGET_PACKAGE = "com.myscript.atk.math.widget";
    private static final String WIDGET_CLASS = "MathWidgetApi";

    /**
     * Raw Class of the loaded widget; stays null if loading fails, and widgetView stays null if
     * loading or construction fails.
     */
    private Class widgetClass;
    private View widgetView;

    public MathWidgetApiWrapper(Context context) {
        initWidget(context);
    }

    /**
     * Loads WIDGET_PACKAGE plus ".MathWidget" and calls its public Context constructor; a failure
     * is only printed, so later calls then fail inside the helpers.
     */
    private void initWidget(Context context) {
        try {
            widgetClass = Class.forName(WIDGET_PACKAGE + "." + "MathWidget");
            widgetView = (View) widgetClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false unconditionally, so requireAvailable throws on every call.
     */
    public static boolean isAvailable() {
        return false;
    }

    /**
     * Parameter types come from the arguments' runtime classes, with Integer and Boolean mapped to
     * their primitives because getDeclaredMethod matches exact types and widget methods declare
     * primitives; a null argument throws at getClass and ends in the catch.
     */
    private Object invokeForResult(final String methodName, Object... args) {
        try {
            Class[] argsClasses = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                Class argClass = args[i].getClass();
                if (argClass.equals(Integer.class)) {
                    argClass = int.class;
                } else if (argClass.equals(Boolean.class)) {
                    argClass = boolean.class;
                }
                argsClasses[i] = argClass;
            }
            // getDeclaredMethod sees only methods declared on widgetClass itself, not inherited
            // ones.
            Method method = widgetClass.getDeclaredMethod(methodName, argsClasses);
            return method.invoke(widgetView, args);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including an exception thrown by the widget method itself, reaches
            // callers as a RuntimeException whose cause is a new WrapperException; the original is
            // only printed.
            throw new RuntimeException(new WrapperException());
        }
    }

    private void invoke(final String methodName, Object... args) {
        Log.d(WRAPPER_TAG, "call() called with: methodName = [" + methodName + "], args = [" + Arrays.toString(args) + "]");
        try {
            Class[] argsClasses = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                // Float is mapped here as well, so setPaddingRatio's four boxed floats look up
                // four float parameters.
                Class argClass = args[i].getClass();
                if (argClass.equals(Integer.class)) {
                    argClass = int.class;
                } else if (argClass.equals(Boolean.class)) {
                    argClass = boolean.class;
                } else if (argClass.equals(Float.class)) {
                    argClass = float.class;
                }
                argsClasses[i] = argClass;
            }
            findMethod(methodName, argsClasses)
                    .invoke(widgetView, args);
        } catch (Exception e) {
            // Failures are printed and swallowed, so a setter whose target is missing or throws
            // still returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Finds a public method, inherited ones included, whose parameters accept the given classes.
     */
    private Method findMethod(String methodName, Class[] argsClasses) throws NoSuchMethodException {
        // Scans public methods, inherited ones included; the first whose name and arity match and
        // whose every parameter accepts the argument's class wins, so a DashPathEffect can match a
        // parameter declared as a supertype. With overloads the pick follows getMethods' order,
        // which Java leaves unspecified.
        for (Method method : widgetClass.getMethods()) {
            Class[] params = method.getParameterTypes();
            if (!method.getName().equals(methodName) || params.length != argsClasses.length) {
                continue;
            }
            boolean matches = true;
            for (int i = 0; i < params.length; i++) {
                // For primitives isAssignableFrom holds only for the same primitive: int.class
                // accepts int.class but not Integer.class, hence the mapping in invoke.
                if (!params[i].isAssignableFrom(argsClasses[i])) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                return method;
            }
        }
        // Reaches non-public methods declared on widgetClass by exact types; throws
        // NoSuchMethodException when nothing matches, which invoke then swallows.
        return widgetClass.getDeclaredMethod(methodName, argsClasses);
    }

    private void requireAvailable() {
        if (!isAvailable()) {
            throw new RuntimeException(new WrapperException());
        }
    }

    /*
     * Define wrapping API
     */

    public View getView() {
        // Null when the widget could not be constructed.
        return widgetView;
    }

    /**
     * The constants here and in the two enums below map to the widget's enums by name, so renaming
     * one breaks the setters and getters that use it.
     */
    public enum RoundingMode {
        TRUNCATION, // Truncate the value to the amount of decimal digits specified.
        ROUNDING    // Round the value to the amount of decimal digits specified.
    }

    public enum AngleUnit {
        DEGREE, // Select input trigonometric functions as degrees.
        RADIAN  // Select input trigonometric functions as radians.
    }

    public enum RecognitionBeautification {
        BeautifyDisabled,           // Disable expression beautification.
        BeautifyFontify,            // Enable expression beautification but do not solve.
        BeautifyFontifyAndSolve,    // Enable expression beautification and auto-solve.
    }

    /**
     * @brief @p beautificationOption Set the beautification option.
     */
    public void setBeautificationOption(RecognitionBeautification beautificationOption) {
        try {
            // Resolves the widget's nested enum by binary name and picks the constant with the
            // same name; an unknown name raises IllegalArgumentException and a null option
            // NullPointerException, both only printed.
            invoke("setBeautificationOption", Enum.valueOf((Class) Class.forName("com.myscript.atk.math.widget.MathWidgetApi$RecognitionBeautification"), beautificationOption.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @brief @p roundingMode Set the rounding mode used for numerical solve decimals.
     */
    public void setRoundingMode(RoundingMode roundingMode) {
        try {
            invoke("setRoundingMode", Enum.valueOf((Class) Class.forName("com.myscript.atk.math.widget.MathWidgetApi$RoundingMode"), roundingMode.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @brief @p angleUnit Set the angle unit used as input by trigonometric functions.
     */
    public void setAngleUnit(AngleUnit angleUnit) {
        try {
            invoke("setAngleUnit", Enum.valueOf((Class) Class.forName("com.myscript.atk.math.widget.MathWidgetApi$AngleUnit"), angleUnit.name()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPaddingRatio(float left, float top, float right, float bottom) {
        invoke("setPaddingRatio", left, top, right, bottom);
    }

    public void setTextColor(int color) {
        invoke("setTextColor", color);
    }

    public void setTransientTextColor(int color) {
        invoke("setTransientTextColor", color);
    }

    public void setInkColor(int color) {
        invoke("setInkColor", color);
    }

    public void setBaselineColor(int color) {
        invoke("setBaselineColor", color);
    }

    public void setBaselineStyle(DashPathEffect style) {
        invoke("setBaselineStyle", style);
    }

    public void setInkThickness(int px) {
        invoke("setInkThickness", px);
    }

    public void setBaselineThickness(int px) {
        invoke("setBaselineThickness", px);
    }

    public void setDecimalsCount(int decimalsCount) {
        invoke("setDecimalsCount", decimalsCount);
    }

    public void setTypeface(Typeface typeface) {
        invoke("setTypeface", typeface);
    }

    public void setItalicTypeface(Typeface italicTypeface) {
        invoke("setItalicTypeface", italicTypeface);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        invoke("setBackgroundDrawable", drawable);
    }

    public void setBackgroundColor(int color) {
        invoke("setBackgroundColor", color);
    }

    public void setPalmRejectionEnabled(boolean enabled) {
        invoke("setPalmRejectionEnabled", enabled);
    }

    public void setPalmRejectionLeftHanded(boolean leftHanded) {
        invoke("setPalmRejectionLeftHanded", leftHanded);
    }

    public void setGesturesEnabled(int value) {
        invoke("setGesturesEnabled", value);
    }

    public boolean registerCertificate(String hmacAlgorithm) {
        boolean status = true;

        // Runs before the try, so its RuntimeException passes the catch untouched, and the
        // certificate lookup below is never reached while isAvailable returns false.
        requireAvailable();
        try {
            final String CERTIFICATE_CLASS = "MyCertificate";

            // For example, hmacAlgorithm "a.b" gives package "com.soltavik.calc.widget.ab" and class
            // "com.soltavik.calc.widget.ab.MyCertificate".
            String certificatesPackage = getClass().getPackage().getName() + "." + hmacAlgorithm.replace(".", "");

            Class certificateClass = Class.forName(certificatesPackage + "." + CERTIFICATE_CLASS);

            // getBytes must be static because it is invoked with a null receiver; the runtime
            // class of its result, for example byte[], becomes the exact parameter type looked up
            // next.
            Object certificate = certificateClass.getDeclaredMethod("getBytes").invoke(null);

            Method method = widgetClass.getDeclaredMethod("registerCertificate", certificate.getClass());
            // A null result fails the unboxing with NullPointerException, which the catch wraps
            // like any other failure.
            status = (Boolean) method.invoke(widgetView, certificate);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new WrapperException());
        }
        return status;
    }

    public void undo() {
        invoke("undo");
    }

    public boolean canUndo() {
        // Unboxing a null result throws NullPointerException outside invokeForResult, so it is not
        // wrapped.
        return (Boolean) invokeForResult("canUndo");
    }

    public void redo() {
        invoke("redo");
    }

    public boolean canRedo() {
        return (Boolean) invokeForResult("canRedo");
    }

    public byte[] serialize() {
        return (byte[]) invokeForResult("serialize");
    }

    public boolean unserialize(byte[] serialized) {
        // byte[] needs no mapping; the lookup uses byte[].class, which matches a byte[] parameter
        // exactly.
        return (Boolean) invokeForResult("unserialize", serialized);
    }

    public void addSearchDir(String path) {
        invoke("addSearchDir", path);
    }

    public void clearSearchPath() {
        invoke("clearSearchPath");
    }

    public void configure(String param, String value) {
        invoke("configure", param, value);
    }

    public boolean isEmpty() {
        boolean isEmpty = (Boolean) invokeForResult("isEmpty");
        return isEmpty;
    }

    public void clear(boolean eraseContent) {
        invoke("clear", eraseContent);
    }

    public void release() {
        invoke("release");
    }

    public String getErrorString() {
        return (String) invokeForResult("getErrorString");
    }

    public void solve() {
        invoke("solve");
    }

    public String getResultAsText() {
        return (String) invokeForResult("getResultAsText");
    }

    public String getResultAsLaTeX() {
        return (String) invokeForResult("getResultAsLaTeX");
    }

    public String getResultAsMathML() {
        return (String) invokeForResult("getResultAsMathML");
    }

    public Bitmap getResultAsBitmap() {
        return (Bitmap) invokeForResult("getResultAsBitmap");
    }

    public AngleUnit getAngleUnit() {
        // Maps the widget's enum to this one by its toString text; a name present only on the
        // widget side throws IllegalArgumentException, which is not caught.
        return AngleUnit.valueOf(invokeForResult("getAngleUnit").toString());
    }

    public RoundingMode getRoundingMode() {
        return RoundingMode.valueOf(invokeForResult("getRoundingMode").toString());
    }
}
