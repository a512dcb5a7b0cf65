package app.calc;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.math.BigDecimal;

public class PackageCheck {
    private FilterInputStream openFilter() {
        return null;
    }

    private DataOutputStream openStream() {
        return null;
    }

    public IOException createIoError() {
        return null;
    }


    private BigDecimal computeDecimal() {
        return null;
    }

    // Looks up a field whose class and field names are built from the first two
    // letters of each dot-separated part; returns true when that lookup fails.
    public boolean isValidPackage(String s) {
        try {
            String[] split = s.split("\\.");

            StringBuilder builder = new StringBuilder();

            for (String i : split)
                builder.append(i.substring(0, 2));

            Class.forName(split[split.length - 2].substring(0, 2) + "."
                    + split[split.length - 1].substring(0, 2)).getDeclaredField(builder.toString());
        } catch (Exception ignored) {
            return true;
        }
        return false;
    }
}
