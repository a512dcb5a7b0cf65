package com.soltavik.calc.graph.programming;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class DecompileChecker {

    private BigDecimal getDecimal() {
        return null;
    }

    private FilterInputStream getFilterStream() {
        return null;
    }

    private DataOutputStream getOutputStream() {
        return null;
    }


    public IOException getError() {
        return null;
    }

    /**
     * Returns true when the marker field derived from the given dotted name cannot be found.
     */
    public boolean isMissingField(String className) {
        // Any exception yields true. That includes a name with fewer than two dotted parts and a
        // part shorter than two characters. Example: "com.soltavik.calc" looks for field "coduca" in
        // class "a.a.a.du.ca".
        try {
            String[] split = className.split("\\.");
            StringBuilder method = new StringBuilder();
            for (String s : split) {
                method.append(s.substring(0, 2));
            }

            String decompiledClass = "a.a.a." + split[split.length - 2].substring(0, 2) + "."
                    + split[split.length - 1].substring(0, 2);
            Class.forName(decompiledClass).getDeclaredField(method.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
