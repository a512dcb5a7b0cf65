package app.database.export;

/**
 * Maps one input to one result; the exporters here report any failure as ExportException.
 */
public interface Converter<I, R> {
    /**
     *
     * @param input - source
     * @return result object
     */
    R convert(I input);
}
