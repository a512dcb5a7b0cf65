package com.soltavik.calc.graph;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Checks whether a marker class and field derived from a dotted name exist.
 * Returns true when the marker is missing, which suggests the app was decompiled.
 */

public class DecompileChecker {
    private FilterInputStream createInputStream() {
        return null;
    }

    private DataOutputStream createOutputStream() {
        return null;
    }

    private BigDecimal createDecimal() {
        return null;
    }

    public IOException createException() {
        return null;
    }

    /**
     * Returns true on any exception. A null marker, fewer than two dotted parts, or a part shorter
     * than two characters all count as missing. Example: "com.soltavik.calc.graph" looks up class
     * "a.a.a.ca.gr" and field "coducagr".
     */
    public boolean isMarkerMissing(String marker) {
        try {
            // Split up the dotted name into its parts.
            String[] classFull = marker.split("\\.");

            // Extract markerField from classFull.
            StringBuilder markerField = new StringBuilder();

            // Append first two letters to markerField.
            for (String s : classFull) markerField.append(s.substring(0, 2));

            // Get the Class2 from classFull.
            String class2 = classFull[classFull.length - 2];
            class2 = class2.substring(0, 2);

            // Get the Class3 from classFull.
            String class3 = classFull[classFull.length - 1];
            class3 = class3.substring(0, 2);


            Class clazz = Class.forName("a.a.a." + class2 + "." + class3);
            // Only existence matters; the field's value is never read.
            clazz.getDeclaredField(markerField.toString());

            return false;       // The marker exists.
        } catch (Exception e) {
            // Thrown if the marker class or field does not exist.
            return true;        // The marker is missing.
        }
    }
}
