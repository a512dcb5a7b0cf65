/*
 * Generic factory that turns each input into a newly created output.
 */
package app.calc.view;

/**
 * Makes a new object for each input; MarkupSpanner uses it for a fresh text span per match.
 */
public interface SpanFactory<I, O> {
    O create(I input);
}
