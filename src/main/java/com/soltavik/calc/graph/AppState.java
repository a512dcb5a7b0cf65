package com.soltavik.calc.graph;

/**
 * Values the app hands to its list helpers.
 */
public class AppState {
    /** The key the favourites cleaner checks: the package name, as in UnitRepository. */
    public static String listSource = "com.soltavik.calc.graph";
}
