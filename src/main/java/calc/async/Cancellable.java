/*
 * Single-method contract, so a lambda or method reference can serve as the handle.
 */
package calc.async;

/**
 * Handle of a running evaluation.
 */
public interface Cancellable {

    void cancel();
}
