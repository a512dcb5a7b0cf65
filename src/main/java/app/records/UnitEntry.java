/*
 * Value holder whose constructor sets name, title, code and category, which the getters return
 * unchanged. No setters exist, so those four stay as constructed. The protected buffer and action
 * fields are never assigned here, and getStoreError and createError return null.
 */
package app.records;

import app.calc.output.OutputFormat;

import java.nio.Buffer;

public class UnitEntry {
    protected Buffer buffer;
    protected Runnable action;
    private String name;
    private String title;
    private String code;
    private OutputFormat category;

    public UnitEntry(String name, String title, String code, OutputFormat category) {
        this.name = name;
        this.title = title;
        this.code = code;
        this.category = category;
    }

    protected ArrayStoreException getStoreError() {
        return null;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public OutputFormat getCategory() {
        return category;
    }

    private Exception createError() {
        return null;
    }
}
